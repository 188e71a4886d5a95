package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.PayViewListResponse;
import com.vise.xsnow.http.a_2;

/**
 * 支付可以套餐列表
 */
public class PayViewListModel extends BaseModel<PayViewListResponse> {
    /**
     * 支付可以套餐列表
     */
    @Override
    public void request(final ResponseCallback<PayViewListResponse> callback) {
        // Only params[0] is read, as token. The path is passed twice, the second time cast to
        // Object, so an endpoint change touches both strings.
        a_2.a("account/payView/listSetMeal")
                .a((Object) "account/payView/listSetMeal")
                .b("token", params[0])
                .a(new com.vise.xsnow.http.b.a_2<PayViewListResponse>() {
                    @Override
                    public void a(PayViewListResponse payViewListResponse) {
                        callback.onSuccess(payViewListResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
