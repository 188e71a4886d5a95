/*
 * Opens recruiting for one recruit by posting its id under the user's token, then relays the
 * BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 开通招聘
 */
public class OpenReCruitModel extends BaseModel<BaseResponse> {
    /**
     * 开通招聘请求
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Sends only recruitId from params[1]. OpenAgentReCruitModel posts to the same path and
        // adds a payPassword field.
        ViseHttp.POST("recruit/openRecruit")
                .addHeader("token", params[0])
                .addForm("recruitId", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    // Passes the failure straight through to onFailure.
                    @Override
                    public void onFail(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
