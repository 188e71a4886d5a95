package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.WeixinPayResponse;

public class WeixinPayModel extends BaseModel<WeixinPayResponse> {
    @Override
    public void request(final ResponseCallback<WeixinPayResponse> callback) {
        // This is the only model here that puts a full URL into the chain. The amount (params[1])
        // is added with c, while the other models add their parameters with a or b.
        com.vise.xsnow.http.a_2.b("weixin/app/charge")
                .a("https://api.example/gateway-pay/")
                .b("token", params[0])
                .c("amount", params[1])
                .a(new com.vise.xsnow.http.b.a_2<WeixinPayResponse>() {
            @Override
            public void a(WeixinPayResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFail(errCode, errMsg);
            }
        });
    }
}
