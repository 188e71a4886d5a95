package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class RemoveProjectExpsModel  extends BaseModel<BaseResponse> {

    /**
     * params are token then the project entry id; entries beyond index 1 are ignored.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token,id
        com.vise.xsnow.http.a_2.b("resume/removeProject")
                .b("token",params[0])
                .c("id",params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        // Both outcomes go straight to the caller's callback. A null callback is
                        // not checked and fails only when a result arrives.
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }
}
