/*
 * Posts to alipay/app/charge with the token header and an amount form field, sending to a base URL
 * read from the app's settings, then forwards the AlipayResponse or the failure.
 */
package com.garviro.model;

import com.garviro.MyApp;
import com.garviro.R;
import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.AlipayResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

public class AlipayModel extends BaseModel<AlipayResponse> {
    @Override
    public void request(final ResponseCallback<AlipayResponse> modelCallback) {
        // baseUrl replaces the client's base URL for this request only, using the setting named by
        // R.string.alipay_gateway_url. The amount in params[1] is sent as the caller gave it, with
        // no formatting here.
        ViseHttp.POST("alipay/app/charge")
                .baseUrl(MyApp.getInstance().getSetting(R.string.alipay_gateway_url))
                .addHeader("token", params[0])
                .addForm("amount", params[1])
                .request(new ACallback<AlipayResponse>() {
                    @Override
                    public void onSuccess(AlipayResponse alipayResponse) {
                        modelCallback.onSuccess(alipayResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onFailure(i, errorMsg);
                    }
                });
    }
}
