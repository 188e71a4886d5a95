package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class SetPayPasswordModel  extends BaseModel<BaseResponse> {

    /**
     * params order is token, mobile, code, password. The key here is mobile rather than phone as
     * in ResetLoginPWModel, and the code comes before the password.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token mobile(手机号) code(验证码) password
        com.vise.xsnow.http.a_2.b("account/settingPayPassword")
                .a((Object) "account/settingPayPassword")
                .b("token",params[0])
                .c("mobile",params[1])
                .c("code",params[2])
                .c("password",params[3])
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
