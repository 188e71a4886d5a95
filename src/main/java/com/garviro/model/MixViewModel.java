/*
 * Fetches the résumé-submission view for one recruit and account without a payment step, and hands
 * the parsed DeliverViewResponse or the failure to the caller's callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 投简历不支付页面
 */
public class MixViewModel extends BaseModel<DeliverViewResponse> {
    /**
     * 投简历不支付页面
     */
    @Override
    public void request(final ResponseCallback<DeliverViewResponse> callback) {
        // The inherited params array must hold at least three entries: index 0 goes into the token
        // header, and indexes 1 and 2 become the recruitId and accountId form fields.
        ViseHttp.POST("resume/mixView")
                .addHeader("token", params[0])
                .addForm("recruitId", params[1])
                .addForm("accountId", params[2])
                .request(new com.vise.xsnow.http.callback.ACallback<DeliverViewResponse>() {
                    @Override
                    public void onSuccess(DeliverViewResponse deliverViewResponse) {
                        callback.onSuccess(deliverViewResponse);
                    }

                    // The failure code and message pass through unchanged, with onFail mapped to
                    // the callback's onFailure.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
