/*
 * Starts a charge by POSTing to weixin/app/charge against a separate host, whose base URL is read
 * from the weixin_gateway_url setting through MyApp instead of the default host. params[0] is sent
 * as the token header and params[1] as the amount. The amount goes as a form field rather than a
 * query parameter, and the response or error is forwarded unchanged.
 */
package com.garviro.model;

import com.garviro.MyApp;
import com.garviro.R;
import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.WeixinPayResponse;

public class WeixinPayModel extends BaseModel<WeixinPayResponse> {
    @Override
    public void request(final ResponseCallback<WeixinPayResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("weixin/app/charge")
                .baseUrl(MyApp.getInstance().getSetting(R.string.weixin_gateway_url))
                .addHeader("token", params[0])
                .addForm("amount", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<WeixinPayResponse>() {
            @Override
            public void onSuccess(WeixinPayResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
