/*
 * Fetches one page of collected policy items by GET with the token header and relays the
 * ExplainListResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainListResponse;

/**
 * Only params[0] and params[1] are read. The page size is fixed at 20, so the caller changes just
 * the page number.
 */
public class CollectExplainModel extends BaseModel<ExplainListResponse> {

    @Override
    public void request(final ResponseCallback<ExplainListResponse> callback) {
        (com.vise.xsnow.http.ViseHttp.GET("policy/user/collect/pageSelfCollect")
                .addHeader("token", params[0]).addParam("pageNo", params[1])
                .addParam("pageSize", "20"))
                .request(new com.vise.xsnow.http.callback.ACallback<ExplainListResponse>() {
                    @Override
                    public void onSuccess(ExplainListResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
