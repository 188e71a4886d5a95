/*
 * Fetches the application/exps list by POST and hands the reply to the callback, parsed as
 * EdusResponse, the same type EdusModel uses.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.EdusResponse;

public class ExpsModel extends BaseModel<EdusResponse> {

    /**
     * params[0] is the token and params[1] the containBuxian form value, passed through as given.
     * Fewer than two entries throws before sending.
     */
    @Override
    public void request(final ResponseCallback<EdusResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("application/exps")
                .addHeader("token", params[0])
                .addForm("containBuxian", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<EdusResponse>() {
                    @Override
                    public void onSuccess(EdusResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
