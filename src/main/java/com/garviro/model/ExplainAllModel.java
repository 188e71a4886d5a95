/*
 * Loads one page of comments for a news item by GET with query parameters. The page number comes
 * from the caller, but the page size is fixed at 20.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainListResponse;

public class ExplainAllModel extends BaseModel<ExplainListResponse> {

    /**
     * params order is token, pageNo, newsId. Since pageSize is always sent as "20", any caller
     * deciding whether another page exists must compare the returned count against 20.
     */
    @Override
    public void request(final ResponseCallback<ExplainListResponse> callback) {
        com.vise.xsnow.http.ViseHttp.GET("user/news/comment/pageDetailByNews")
                .tag("user/news/comment/pageDetailByNews")
                .addHeader("token", params[0])
                .addParam("pageNo", params[1])
                .addParam("newsId", params[2])
                .addParam("pageSize", "20")
                .request(new com.vise.xsnow.http.callback.ACallback<ExplainListResponse>() {
                    @Override
                    public void onSuccess(ExplainListResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
