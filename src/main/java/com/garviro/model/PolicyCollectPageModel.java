package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.PolicyCollectPageRes;
import com.vise.xsnow.http.a_2;

/**
 * 收藏列表分页
 */
public class PolicyCollectPageModel extends BaseModel<PolicyCollectPageRes> {
    /**
     * 收藏列表分页
     */
    @Override
    public void request(final ResponseCallback<PolicyCollectPageRes> callback) {
        // params holds token then pageNo. Page size is pinned to "20", so three pages cover at
        // most 60 saved items.
        a_2.a("policy/collect/page")
                .b("token", params[0])
                .a("pageNo", params[1])
                .a("pageSize", "20")
                .a(new com.vise.xsnow.http.b.a_2<PolicyCollectPageRes>() {
                    @Override
                    public void a(PolicyCollectPageRes policyCollectPageRes) {
                        callback.onSuccess(policyCollectPageRes);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
