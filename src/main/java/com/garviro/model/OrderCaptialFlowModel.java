package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.OrderFlowByAccountRes;
import com.vise.xsnow.http.a_2;

/**
 * 订单流水
 */
public class OrderCaptialFlowModel extends BaseModel<OrderFlowByAccountRes> {
    /**
     * 订单流水
     */
    @Override
    public void request(final ResponseCallback<OrderFlowByAccountRes> callback) {
        // params holds token then pageNo. Page size is pinned to "20", so callers choose only the
        // page; three pages cover at most 60 flow records.
        a_2.a("account/pagingOrderFlowByAccount")
                .b("token", params[0])
                .a("pageNo", params[1])
                .a("pageSize", "20")
                .a(new com.vise.xsnow.http.b.a_2<OrderFlowByAccountRes>() {
                    @Override
                    public void a(OrderFlowByAccountRes orderFlowByAccountRes) {
                        callback.onSuccess(orderFlowByAccountRes);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
