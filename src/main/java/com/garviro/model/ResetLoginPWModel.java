package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class ResetLoginPWModel extends BaseModel<BaseResponse> {

    /**
     * params order is token, phone, password, code, account. Here code comes after password, but
     * SetPayPasswordModel expects the code before the password, so reusing one caller's array for
     * the other would swap the values.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token phone(手机号) password code(验证码) account
        com.vise.xsnow.http.a_2.b("register/resetPassword")
                .a((Object) "register/resetPassword")
                .b("token",params[0])
                .c("phone",params[1])
                .c("password",params[2])
                .c("code",params[3])
                .c("account",params[4])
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
