package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class RemoveWorksExpsModel extends BaseModel<BaseResponse> {

    /**
     * params are token then the work experience id; an array with fewer than two entries throws
     * ArrayIndexOutOfBoundsException before any request is built.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token,id  工作经验id
        com.vise.xsnow.http.a_2.b("resume/removeExp")
                .b("token",params[0])
                .c("id",params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse response) {
                        // The response is passed on as parsed, with no status check here.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }
}
