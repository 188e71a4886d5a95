/*
 * Creates a payment order for an amount by POST under the user's token, then relays the
 * BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 创建支付订单
 */
public class PayCreateOrderModel extends BaseModel<BaseResponse> {
    /**
     * 创建支付订单
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // The amount is sent exactly as the params[1] string. Whatever formatting or validation it
        // needs must happen before this call, because none is done here.
        ViseHttp.POST("pay/app/createOrder")
                .addHeader("token", params[0])
                .addForm("amount", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse basePayResponse) {
                        callback.onSuccess(basePayResponse);
                    }

                    // Forwards the failure code and message to onFailure.
                    @Override
                    public void onFail(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
