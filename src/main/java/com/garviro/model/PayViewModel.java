/*
 * Fetches the paid-mode résumé-submission view for one recruit and account, then relays the
 * DeliverViewResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 投简历收费模式
 */
public class PayViewModel extends BaseModel<DeliverViewResponse> {
    /**
     * 投简历收费模式
     */
    @Override
    public void request(final ResponseCallback<DeliverViewResponse> callback) {
        // Matches MixViewModel field for field and returns the same response type. Only the path
        // differs, resume/payView here instead of resume/mixView. params needs three entries.
        ViseHttp.POST("resume/payView")
                .addHeader("token", params[0])
                .addForm("recruitId", params[1])
                .addForm("accountId", params[2])
                .request(new com.vise.xsnow.http.callback.ACallback<DeliverViewResponse>() {
                    @Override
                    public void onSuccess(DeliverViewResponse deliverViewResponse) {
                        callback.onSuccess(deliverViewResponse);
                    }

                    // Passes the failure code and message to onFailure.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
