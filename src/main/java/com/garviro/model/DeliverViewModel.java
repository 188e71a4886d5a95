/*
 * Posts a recruitId and accountId pair to resume/deliverView, with the token in a header. It
 * forwards either the parsed DeliverViewResponse or the failure code and message to the caller's
 * callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.DeliverViewResponse;

public class DeliverViewModel extends BaseModel<DeliverViewResponse> {

    /**
     * Three params entries are read, in the order token, recruitId, accountId. A shorter array
     * throws ArrayIndexOutOfBoundsException before the request starts.
     */
    @Override
    public void request(final ResponseCallback<DeliverViewResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("resume/deliverView")
                .addHeader("token", params[0])
                .addForm("recruitId", params[1])
                .addForm("accountId", params[2])
                .request(new com.vise.xsnow.http.callback.ACallback<DeliverViewResponse>() {
                    @Override
                    public void onSuccess(DeliverViewResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
