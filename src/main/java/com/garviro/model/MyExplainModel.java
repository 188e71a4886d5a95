/*
 * Fetches one page of the given account's policy comments by GET and passes the
 * ExplainListResponse or the failure back to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 我的政策
 */
public class MyExplainModel extends BaseModel<ExplainListResponse> {

    /**
     * 我的政策
     */
    @Override
    public void request(final ResponseCallback<ExplainListResponse> callback) {
        // Query values come from params[0] to params[2] as token, accountId and pageNo. pageSize
        // is always sent as 20, so only pageNo changes from one page to the next.
        ViseHttp.GET("policy/user/comment/pageSelf")
                .addHeader("token", params[0])
                .addParam("accountId", params[1])
                .addParam("pageNo", params[2])
                .addParam("pageSize", "20")
                .request(new com.vise.xsnow.http.callback.ACallback<ExplainListResponse>() {
                    @Override
                    public void onSuccess(ExplainListResponse explainListResponse) {
                        callback.onSuccess(explainListResponse);
                    }

                    // Relays the failure code and message unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
