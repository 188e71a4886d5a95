/*
 * Posts to the application/key endpoint with no header or form data and hands the String reply to
 * the given callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;

public class ApplicationKeyModel extends BaseModel<String> {

    @Override
    public void request(final ResponseCallback<String> callback) {
        com.vise.xsnow.http.ViseHttp.POST("application/key").request(new com.vise.xsnow.http.callback.ACallback<String>() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A failure keeps its error code and message and is passed on through onFailure.
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
