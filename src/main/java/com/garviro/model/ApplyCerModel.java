/*
 * Sends a certificate application as a JSON body with the token header, then relays the
 * BaseResponse or the failure to the caller's callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class ApplyCerModel extends BaseModel<BaseResponse> {

    //token原始数据
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Needs params[0] as the token and params[1] as a ready JSON string. A shorter params
        // array throws before anything is sent.
        com.vise.xsnow.http.ViseHttp.POST("cert/applyCert")
                .addHeader("token", params[0]).setJson(params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
