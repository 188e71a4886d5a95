package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.HasSetPayPWRes;

/**
 * 判断是否设置过支付密码
 */

public class HasSetPayPwModel extends BaseModel<HasSetPayPWRes> {

    @Override
    public void execute(final ResponseCallback<HasSetPayPWRes> callback) {
        // Only the token is read, so any params after index 0 are ignored. The answer arrives as
        // HasSetPayPWRes.
        com.vise.xsnow.http.a_2.b("account/hasSetPassword")
                .b("token", params[0])
                .a(new com.vise.xsnow.http.b.a_2<HasSetPayPWRes>() {
                    @Override
                    public void a(HasSetPayPWRes resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
