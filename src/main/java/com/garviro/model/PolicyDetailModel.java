/*
 * Fetches the detail of one policy comment by id, then relays the PolicyDetailResponse or the
 * failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.PolicyDetailResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 政策详情
 */
public class PolicyDetailModel extends BaseModel<PolicyDetailResponse> {
    /**
     * 政策详情
     */
    @Override
    public void request(final ResponseCallback<PolicyDetailResponse> callback) {
        // The lookup key is policyCommentId from params[1], not a policy id. Passing a policyId
        // there would query the wrong record.
        ViseHttp.GET("policy/user/comment/detaile")
                .addHeader("token", params[0])
                .addParam("policyCommentId", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<PolicyDetailResponse>() {
                    @Override
                    public void onSuccess(PolicyDetailResponse policyDetailResponse) {
                        callback.onSuccess(policyDetailResponse);
                    }

                    // Relays the failure code and message to onFailure.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
