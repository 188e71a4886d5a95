/*
 * Opens recruiting for a recruit on the agent side by posting to recruit/openRecruit, the same
 * path OpenReCruitModel uses, then relays the BaseResponse or the failure.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 代理开通招聘
 */
public class OpenAgentReCruitModel extends BaseModel<BaseResponse> {
    /**
     * 代理开通招聘请求
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // The only difference from OpenReCruitModel is the payPassword form field, taken from
        // params[2], so params needs three entries here instead of two.
        ViseHttp.POST("recruit/openRecruit")
                .addHeader("token", params[0])
                .addForm("recruitId", params[1])
                .addForm("payPassword", params[2])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    // Relays the failure code and message unchanged.
                    @Override
                    public void onFail(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
