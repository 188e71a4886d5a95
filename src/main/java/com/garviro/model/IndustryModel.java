/*
 * Fetches application/industrys by POST with only the token header, then relays the
 * IndustrysResponse or the failure to the callback unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.IndustrysResponse;

public class IndustryModel extends BaseModel<IndustrysResponse> {

    /**
     * params needs just one entry, and no body fields are sent.
     */
    @Override
    public void request(final ResponseCallback<IndustrysResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("application/industrys")
                .addHeader("token", params[0])
                .request(new com.vise.xsnow.http.callback.ACallback<IndustrysResponse>() {
                    @Override
                    public void onSuccess(IndustrysResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
