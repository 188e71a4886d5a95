package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.a_2;

/**
 * 创建支付订单
 */
public class PayCreateOrderModel extends BaseModel<BaseResponse> {
    /**
     * 创建支付订单
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[0] is the token and params[1] goes out as amount just as the caller wrote it, so
        // the caller sets its format.
        a_2.b("pay/app/createOrder")
                .b("token", params[0])
                .c("amount", params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse basePayResponse) {
                        callback.onSuccess(basePayResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
