package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.BalanceResponse;

/**
 * Only params[0] is read, sent under the key token; an empty params array throws
 * ArrayIndexOutOfBoundsException and callback receives nothing.
 */
public class BalanceModel extends BaseModel<BalanceResponse> {

    //原始数据
    @Override
    public void request(final ResponseCallback<BalanceResponse> callback) {
        (com.vise.xsnow.http.a_2.b("account/balance")
                .b("token", params[0]))
                .a(new com.vise.xsnow.http.b.a_2<BalanceResponse>() {
                    @Override
                    public void a(BalanceResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
