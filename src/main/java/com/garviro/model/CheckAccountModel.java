/*
 * Checks whether an account exists by posting it as a form field, with no token header, and relays
 * the CheckAccountRes or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.login.entity.CheckAccountRes;

public class CheckAccountModel extends BaseModel<CheckAccountRes> {

    @Override
    public void request(final ResponseCallback<CheckAccountRes> callback) {
        // Here params[0] is the account itself, not a token.
        com.vise.xsnow.http.ViseHttp.POST("register/checkAccountExists").addForm("account", params[0])
                .request(new com.vise.xsnow.http.callback.ACallback<CheckAccountRes>() {
                    @Override
                    public void onSuccess(CheckAccountRes response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
