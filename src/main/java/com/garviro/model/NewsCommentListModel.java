package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.vise.xsnow.http.a_2;

/**
 * 新闻评论列表
 */
public class NewsCommentListModel extends BaseModel<ExplainListResponse> {

    /**
     * 新闻评论列表
     */
    @Override
    public void request(final ResponseCallback<ExplainListResponse> callback) {
        // params holds token, pageNo and keyword, in that order. Page size is pinned to "20". The
        // path is repeated cast to Object, so an endpoint change touches both strings.
        a_2.a("user/news/comment/page")
                .a((Object) "user/news/comment/page")
                .b("token", params[0])
                .a("pageNo", params[1])
                .a("keyword", params[2])
                .a("pageSize", "20")
                .a(new com.vise.xsnow.http.b.a_2<ExplainListResponse>() {
                    @Override
                    public void a(ExplainListResponse explainListResponse) {
                        callback.onSuccess(explainListResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
