/*
 * Fetches the list of payable packages for the token's user by GET, then relays the
 * PayViewListResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.PayViewListResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 支付可以套餐列表
 */
public class PayViewListModel extends BaseModel<PayViewListResponse> {
    /**
     * 支付可以套餐列表
     */
    @Override
    public void request(final ResponseCallback<PayViewListResponse> callback) {
        // Only params[0] is read, so a one-entry array is enough. The request is tagged with its
        // own path.
        ViseHttp.GET("account/payView/listSetMeal")
                .tag("account/payView/listSetMeal")
                .addHeader("token", params[0])
                .request(new com.vise.xsnow.http.callback.ACallback<PayViewListResponse>() {
                    @Override
                    public void onSuccess(PayViewListResponse payViewListResponse) {
                        callback.onSuccess(payViewListResponse);
                    }

                    // Relays the failure unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
