/*
 * Fetches one page of policy entries for a plate and keyword by GET, then relays the
 * ExplainSectionAllResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainSectionAllResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 研究部分页列表
 */
public class PlicyPageModel extends BaseModel<ExplainSectionAllResponse> {
    /**
     * 研究部分页列表
     */
    @Override
    public void request(final ResponseCallback<ExplainSectionAllResponse> callback) {
        // Takes the same four params as NewsPageModel, in the order token, plateId, keyword,
        // pageNo, with pageSize fixed at 20. Unlike NewsPageModel, this request sets no tag.
        ViseHttp.GET("policy/user/pageByPlate")
                .addHeader("token", params[0])
                .addParam("plateId", params[1])
                .addParam("keyword", params[2])
                .addParam("pageNo", params[3])
                .addParam("pageSize", "20")
                .request(new com.vise.xsnow.http.callback.ACallback<ExplainSectionAllResponse>() {
                    @Override
                    public void onSuccess(ExplainSectionAllResponse explainSectionAllResponse) {
                        callback.onSuccess(explainSectionAllResponse);
                    }

                    // Forwards the failure code and message to onFailure.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
