/*
 * Removes one policy from the user's favorites by posting its id, then relays the BaseResponse or
 * the failure.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 取消收藏
 */
public class PolicyCollectDeleteModel extends BaseModel<BaseResponse> {

    /**
     * 取消收藏
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Mirrors PolicyCollectAddModel exactly, with only the path changed, so both take the
        // token and the policyId in the same order.
        ViseHttp.POST("policy/collect/delete")
                .addHeader("token", params[0])
                .addForm("policyId", params[1])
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
