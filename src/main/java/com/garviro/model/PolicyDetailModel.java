package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.PolicyDetailResponse;
import com.vise.xsnow.http.a_2;

/**
 * 政策详情
 */
public class PolicyDetailModel extends BaseModel<PolicyDetailResponse> {
    /**
     * 政策详情
     */
    @Override
    public void request(final ResponseCallback<PolicyDetailResponse> callback) {
        // params[0] is the token; params[1] is sent as policyCommentId, so the caller must pass a
        // comment id, not a policyId.
        a_2.a("policy/user/comment/detaile")
                .b("token", params[0])
                .a("policyCommentId", params[1])
                .a(new com.vise.xsnow.http.b.a_2<PolicyDetailResponse>() {
                    @Override
                    public void a(PolicyDetailResponse policyDetailResponse) {
                        callback.onSuccess(policyDetailResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
