/*
 * Fetches one page of the user's saved recruit posts by POST, then relays the QueryCollectResponse
 * or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.QueryCollectResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 收藏列表
 */
public class QueryCollectModel extends BaseModel<QueryCollectResponse> {
    /**
     * 收藏列表请求
     */
    @Override
    public void request(final ResponseCallback<QueryCollectResponse> callback) {
        // Unlike the GET paged models, the paging values go as form fields. Only pageNo varies,
        // taken from params[1].
        ViseHttp.POST("recruitCollect/queryCollect")
                .addHeader("token", params[0])
                .addForm("pageNo", params[1])//当前页数
                .addForm("pageSize", "20")//条数
                .request(new com.vise.xsnow.http.callback.ACallback<QueryCollectResponse>() {
                    @Override
                    public void onSuccess(QueryCollectResponse queryCollectResponse) {
                        callback.onSuccess(queryCollectResponse);
                    }

                    // Relays the failure code and message unchanged.
                    @Override
                    public void onFail(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
