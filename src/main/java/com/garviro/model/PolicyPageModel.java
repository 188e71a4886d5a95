/*
 * Fetches one page of comments under a policy by GET, then relays the PolicyPageResponse or the
 * failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.PolicyPageResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 政策列表
 */
public class PolicyPageModel extends BaseModel<PolicyPageResponse> {

    /**
     * 政策列表
     */
    @Override
    public void request(final ResponseCallback<PolicyPageResponse> callback) {
        // Needs five params in the order token, policyId, policyCommentId, sortType, pageNo.
        // pageSize is fixed at 20. Changing the order on the caller's side would mix up the ids
        // without any error.
        ViseHttp.GET("policy/user/comment/pageByPolicy")
                .addHeader("token", params[0])
                .addParam("policyId", params[1])
                .addParam("policyCommentId", params[2])
                .addParam("sortType", params[3])
                .addParam("pageNo", params[4])
                .addParam("pageSize", "20")
                .request(new com.vise.xsnow.http.callback.ACallback<PolicyPageResponse>() {
                    @Override
                    public void onSuccess(PolicyPageResponse policyPageResponse) {
                        callback.onSuccess(policyPageResponse);
                    }

                    // Forwards the failure unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
