/*
 * Asks account/hasSetPassword whether a payment password is set and hands the HasSetPayPWRes to
 * the callback. Only params[0], the token, is read.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.HasSetPayPWRes;

/**
 * 判断是否设置过支付密码
 */

public class HasSetPayPwModel extends BaseModel<HasSetPayPWRes> {

    /**
     * The request carries no form fields, so the token header is its only input. Failures pass
     * through with their code and message.
     */
    @Override
    public void request(final ResponseCallback<HasSetPayPWRes> callback) {
        com.vise.xsnow.http.ViseHttp.POST("account/hasSetPassword")
                .addHeader("token", params[0])
                .request(new com.vise.xsnow.http.callback.ACallback<HasSetPayPWRes>() {
                    @Override
                    public void onSuccess(HasSetPayPWRes resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
