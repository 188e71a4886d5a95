/*
 * Adds one policy to the user's favorites by posting its id, then relays the BaseResponse or the
 * failure.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 添加收藏
 */
public class PolicyCollectAddModel extends BaseModel<BaseResponse> {

    /**
     * 添加收藏
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Same shape as PolicyCollectDeleteModel except for the path: params[0] is the token and
        // params[1] the policyId.
        ViseHttp.POST("policy/collect/add")
                .addHeader("token", params[0])
                .addForm("policyId", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    // Passes the failure code and message to onFailure.
                    @Override
                    public void onFail(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
