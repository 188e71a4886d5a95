/*
 * Fetches one page of the account's order flow records by GET, then relays the
 * OrderFlowByAccountRes or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.OrderFlowByAccountRes;
import com.vise.xsnow.http.ViseHttp;

/**
 * 订单流水
 */
public class OrderCaptialFlowModel extends BaseModel<OrderFlowByAccountRes> {
    /**
     * 订单流水
     */
    @Override
    public void request(final ResponseCallback<OrderFlowByAccountRes> callback) {
        // Only the token and pageNo come from params, at indexes 0 and 1. No account id is sent,
        // so the records fetched depend on the token alone. pageSize is fixed at 20.
        ViseHttp.GET("account/pagingOrderFlowByAccount")
                .addHeader("token", params[0])
                .addParam("pageNo", params[1])
                .addParam("pageSize", "20")
                .request(new com.vise.xsnow.http.callback.ACallback<OrderFlowByAccountRes>() {
                    @Override
                    public void onSuccess(OrderFlowByAccountRes orderFlowByAccountRes) {
                        callback.onSuccess(orderFlowByAccountRes);
                    }

                    // Relays the failure code and message unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
