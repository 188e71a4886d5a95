/*
 * Fetches one page of the user's favorite policies by GET, then relays the PolicyCollectPageRes or
 * the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.PolicyCollectPageRes;
import com.vise.xsnow.http.ViseHttp;

/**
 * 收藏列表分页
 */
public class PolicyCollectPageModel extends BaseModel<PolicyCollectPageRes> {
    /**
     * 收藏列表分页
     */
    @Override
    public void request(final ResponseCallback<PolicyCollectPageRes> callback) {
        // params[0] becomes the token header and params[1] the pageNo. pageSize is fixed at 20. No
        // account id is sent, so the list depends on the token.
        ViseHttp.GET("policy/collect/page")
                .addHeader("token", params[0])
                .addParam("pageNo", params[1])
                .addParam("pageSize", "20")
                .request(new com.vise.xsnow.http.callback.ACallback<PolicyCollectPageRes>() {
                    @Override
                    public void onSuccess(PolicyCollectPageRes policyCollectPageRes) {
                        callback.onSuccess(policyCollectPageRes);
                    }

                    // Forwards the failure code and message unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
