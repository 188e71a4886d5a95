package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class SubjectCloseModel  extends BaseModel<BaseResponse> {

    /**
     * params are token then curriculumId. The path is also given as an Object, where the cast
     * selects that overload over the String one, so keep the cast.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token     curriculumId-课程id
        com.vise.xsnow.http.a_2.b("curriculum/user/close")
                .a((Object) "curriculum/user/close")
                .b("token",params[0])
                .c("curriculumId",params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }
}
