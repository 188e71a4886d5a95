package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.DeliverViewResponse;

/**
 * Loads the deliver view for one recruit and one account.
 */
public class DeliverViewModel extends BaseModel<DeliverViewResponse> {

    @Override
    public void execute(final ResponseCallback<DeliverViewResponse> callback) {
        // Params must come in this order: token, recruitId, accountId. Nothing here checks that
        // the two ids are the right way round.
        com.vise.xsnow.http.a_2.b("resume/deliverView")
                .b("token", params[0])
                .c("recruitId", params[1])
                .c("accountId", params[2])
                .a(new com.vise.xsnow.http.b.a_2<DeliverViewResponse>() {
                    @Override
                    public void a(DeliverViewResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
