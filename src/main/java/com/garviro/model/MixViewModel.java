package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.vise.xsnow.http.a_2;

/**
 * 投简历不支付页面
 */
public class MixViewModel extends BaseModel<DeliverViewResponse> {
    /**
     * 投简历不支付页面
     */
    @Override
    public void request(final ResponseCallback<DeliverViewResponse> callback) {
        // Reads params[0] as token, params[1] as recruitId and params[2] as accountId, so params
        // needs at least three entries or indexing throws ArrayIndexOutOfBoundsException.
        a_2.b("resume/mixView")
                .b("token", params[0])
                .c("recruitId", params[1])
                .c("accountId", params[2])
                .a(new com.vise.xsnow.http.b.a_2<DeliverViewResponse>() {
                    @Override
                    public void a(DeliverViewResponse deliverViewResponse) {
                        callback.onSuccess(deliverViewResponse);
                    }

                    // Failure code and message reach the caller unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
