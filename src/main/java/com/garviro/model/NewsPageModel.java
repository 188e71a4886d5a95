package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.NewsPageResponse;
import com.vise.xsnow.http.a_2;

/**
 * 新闻分页列表
 */
public class NewsPageModel extends BaseModel<NewsPageResponse> {
    /**
     * 新闻分页列表
     */
    @Override
    public void request(final ResponseCallback<NewsPageResponse> callback) {
        // params order is token, plateId, keyword, pageNo; pageNo sits fourth here, not second as
        // in NewsCommentListModel. Page size is pinned to "20"; the path is repeated cast to
        // Object.
        a_2.a("news/user/pageByPlate")
                .a((Object) "news/user/pageByPlate")
                .b("token", params[0])
                .a("plateId", params[1])
                .a("keyword", params[2])
                .a("pageNo", params[3])
                .a("pageSize", "20")
                .a(new com.vise.xsnow.http.b.a_2<NewsPageResponse>() {
                    @Override
                    public void a(NewsPageResponse newsPageResponse) {
                        callback.onSuccess(newsPageResponse);
                    }

                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
