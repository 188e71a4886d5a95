/*
 * Posts account and password form fields to login/password and relays the BaseResponse or the
 * failure code and message. It is the only model here that sends no token header.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class LoginPWModel extends BaseModel<BaseResponse> {

    /**
     * params[0] is the account and params[1] the password, both sent as the caller's strings.
     * Fewer than two entries throws before the request is built.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("login/password")
                .addForm("account", params[0])
                .addForm("password", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
