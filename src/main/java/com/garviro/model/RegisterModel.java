package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class RegisterModel extends BaseModel<BaseResponse> {

    /**
     * Unlike most models, no token is sent. params are phone, account, password, role, code; an
     * array with fewer than five entries throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {

//        参数:phone account password role(角色) code
        com.vise.xsnow.http.a_2.b("register/doRegister")
                .c("phone",params[0])
                .c("account",params[1])
                .c("password",params[2])
                .c("role",params[3])
                .c("code",params[4])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        // Failures are passed on unchanged.
                        callback.onFailure(errCode,errMsg);
                    }
                });

    }

}
