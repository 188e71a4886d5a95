package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.PolicyPageResponse;
import com.vise.xsnow.http.a_2;

/**
 * 政策列表
 */
public class PolicyPageModel extends BaseModel<PolicyPageResponse> {

    /**
     * 政策列表
     */
    @Override
    public void request(final ResponseCallback<PolicyPageResponse> callback) {
        // params order is token, policyId, policyCommentId, sortType, pageNo; five entries are
        // needed, and pageNo sits last. Page size is pinned to "20", so three pages cover at most
        // 60 comments.
        a_2.a("policy/user/comment/pageByPolicy")
                .b("token", params[0])
                .a("policyId", params[1])
                .a("policyCommentId", params[2])
                .a("sortType", params[3])
                .a("pageNo", params[4])
                .a("pageSize", "20")
                .a(new com.vise.xsnow.http.b.a_2<PolicyPageResponse>() {
                    @Override
                    public void a(PolicyPageResponse policyPageResponse) {
                        callback.onSuccess(policyPageResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
