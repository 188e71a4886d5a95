/*
 * Loads recruitment conditions by POST with only the token header and relays the ConditionResponse
 * or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.ConditionResponse;

public class ConditionModel extends BaseModel<ConditionResponse> {

    //token原始数据
    @Override
    public void request(final ResponseCallback<ConditionResponse> callback) {
        (com.vise.xsnow.http.ViseHttp.POST("recruit/conditions")
                .addHeader("token", params[0]))
                .request(new com.vise.xsnow.http.callback.ACallback<ConditionResponse>() {
                    // The response reaches the callback as the HTTP library parsed it, without
                    // further checks.
                    @Override
                    public void onSuccess(ConditionResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
