package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.ViewBalanceResponse;
import com.vise.xsnow.http.h.d;

/**
 * Calls account/viewBalance with only the token in params[0]. It is built with type d rather than
 * c, and results pass straight to the callback.
 */
public class ViewBalanceModel extends BaseModel<ViewBalanceResponse> {

    @Override
    public void request(final ResponseCallback<ViewBalanceResponse> callback) {
        d wget = com.vise.xsnow.http.a_2.b("account/viewBalance")
                .b("token", params[0]);

        wget.a(new com.vise.xsnow.http.b.a_2<ViewBalanceResponse>() {
            @Override
            public void a(ViewBalanceResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFail(errCode, errMsg);
            }
        });

    }
}
