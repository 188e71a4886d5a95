/*
 * Pages through news comments that match a keyword, using GET, and hands back an
 * ExplainListResponse, the same type MyExplainModel uses for policy comments, or the failure.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 新闻评论列表
 */
public class NewsCommentListModel extends BaseModel<ExplainListResponse> {

    /**
     * 新闻评论列表
     */
    @Override
    public void request(final ResponseCallback<ExplainListResponse> callback) {
        // The params order is token, pageNo, keyword. Passing keyword before pageNo would swap the
        // two values without any error. pageSize is fixed at 20, and the request is tagged with
        // its path.
        ViseHttp.GET("user/news/comment/page")
                .tag("user/news/comment/page")
                .addHeader("token", params[0])
                .addParam("pageNo", params[1])
                .addParam("keyword", params[2])
                .addParam("pageSize", "20")
                .request(new com.vise.xsnow.http.callback.ACallback<ExplainListResponse>() {
                    @Override
                    public void onSuccess(ExplainListResponse explainListResponse) {
                        callback.onSuccess(explainListResponse);
                    }

                    // Forwards the failure unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
