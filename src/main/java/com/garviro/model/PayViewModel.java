package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.vise.xsnow.http.a_2;

/**
 * 投简历收费模式
 */
public class PayViewModel extends BaseModel<DeliverViewResponse> {
    /**
     * 投简历收费模式
     */
    @Override
    public void request(final ResponseCallback<DeliverViewResponse> callback) {
        // Same keys as MixViewModel (token, recruitId, accountId from params[0] to params[2]) but
        // a different path; fewer than three entries throws ArrayIndexOutOfBoundsException.
        a_2.b("resume/payView")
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
