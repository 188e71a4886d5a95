/*
 * Resets the login password with a verification code by POSTing to register/resetPassword, tagged
 * with that path, and passes the BaseResponse or failure back unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class ResetLoginPWModel extends BaseModel<BaseResponse> {

    /**
     * Five params are read by position: the token header, then phone, password, code and account
     * as form fields. The account is the last entry, params[4], not the second entry as in
     * QueryMobileModel, so arrays must be built in this exact order.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token phone(手机号) password code(验证码) account
        com.vise.xsnow.http.ViseHttp.POST("register/resetPassword")
                .tag("register/resetPassword")
                .addHeader("token",params[0])
                .addForm("phone",params[1])
                .addForm("password",params[2])
                .addForm("code",params[3])
                .addForm("account",params[4])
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
