/*
 * Sets the payment password by POSTing mobile, verification code and new password to
 * account/settingPayPassword, tagged with that path, and relays the outcome to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class SetPayPasswordModel  extends BaseModel<BaseResponse> {

    /**
     * The parameter order is token, mobile, code, password. Here the password comes after the
     * code, while ResetLoginPWModel reads the password before the code, so params arrays cannot be
     * swapped between the two.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token mobile(手机号) code(验证码) password
        com.vise.xsnow.http.ViseHttp.POST("account/settingPayPassword")
                .tag("account/settingPayPassword")
                .addHeader("token",params[0])
                .addForm("mobile",params[1])
                .addForm("code",params[2])
                .addForm("password",params[3])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
