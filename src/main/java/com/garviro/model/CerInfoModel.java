/*
 * Requests certificate info by POST with only the token header and hands the CerInfoResponse, or
 * the error code and message, to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.CerInfoResponse;

public class CerInfoModel extends BaseModel<CerInfoResponse> {

    @Override
    public void request(final ResponseCallback<CerInfoResponse> callback) {
        (com.vise.xsnow.http.ViseHttp.POST("cert/info")
                .addHeader("token", params[0]))
                .request(new com.vise.xsnow.http.callback.ACallback<CerInfoResponse>() {
                    // The parsed response object is passed on without any checks on its content.
                    @Override
                    public void onSuccess(CerInfoResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
