package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.QueryCollectResponse;
import com.vise.xsnow.http.a_2;

/**
 * 收藏列表
 */
public class QueryCollectModel extends BaseModel<QueryCollectResponse> {
    /**
     * 收藏列表请求
     */
    @Override
    public void request(final ResponseCallback<QueryCollectResponse> callback) {
        // params holds token then pageNo. Page size is fixed at "20"; three pages reach at most 60
        // entries.
        a_2.b("recruitCollect/queryCollect")
                .b("token", params[0])
                .c("pageNo", params[1])//当前页数
                .c("pageSize", "20")//条数
                .a(new com.vise.xsnow.http.b.a_2<QueryCollectResponse>() {
                    // The response is handed to onSuccess unchanged.
                    @Override
                    public void a(QueryCollectResponse queryCollectResponse) {
                        callback.onSuccess(queryCollectResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
