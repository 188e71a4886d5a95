/*
 * Queries the account balance with only the token header. The BalanceResponse, or the library's
 * error code and message, goes straight to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.BalanceResponse;

public class BalanceModel extends BaseModel<BalanceResponse> {

    //原始数据
    @Override
    public void request(final ResponseCallback<BalanceResponse> callback) {
        (com.vise.xsnow.http.ViseHttp.POST("account/balance")
                .addHeader("token", params[0]))
                .request(new com.vise.xsnow.http.callback.ACallback<BalanceResponse>() {
                    @Override
                    public void onSuccess(BalanceResponse response) {
                        callback.onSuccess(response);
                    }

                    // A failure is passed from onFail to onFailure with its code and message kept
                    // as they are.
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
