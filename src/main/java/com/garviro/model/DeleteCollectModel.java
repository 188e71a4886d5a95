/*
 * Removes a collected recruitment by posting its recruitId with the token header, tags the request
 * with its own path, and relays the BaseResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class DeleteCollectModel extends BaseModel<BaseResponse> {

    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[0] is the token and params[1] is the recruitId. A missing entry throws before
        // anything is sent.
        com.vise.xsnow.http.ViseHttp.POST("recruitCollect/deleteCollect")
                .tag("recruitCollect/deleteCollect").addHeader("token", params[0])
                .addForm("recruitId", params[1])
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
