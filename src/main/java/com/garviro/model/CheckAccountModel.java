package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.login.entity.CheckAccountRes;

/**
 * Sends params[0] under the key account and no token, so params need not hold a token; an empty
 * params array throws ArrayIndexOutOfBoundsException.
 */
public class CheckAccountModel extends BaseModel<CheckAccountRes> {

    @Override
    public void request(final ResponseCallback<CheckAccountRes> callback) {
        com.vise.xsnow.http.a_2.b("register/checkAccountExists").c("account", params[0])
                .a(new com.vise.xsnow.http.b.a_2<CheckAccountRes>() {
                    @Override
                    public void a(CheckAccountRes response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
