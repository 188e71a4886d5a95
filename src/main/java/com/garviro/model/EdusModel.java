/*
 * Fetches the application/edus list by POST and passes the EdusResponse straight to the callback,
 * or the failure code and message.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.EdusResponse;

public class EdusModel extends BaseModel<EdusResponse> {

    /**
     * params[0] is the token and params[1] is the containBuxian value, sent as a form field
     * exactly as given. ExpsModel sends the same two fields to another path and parses into the
     * same type.
     */
    @Override
    public void request(final ResponseCallback<EdusResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("application/edus")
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
