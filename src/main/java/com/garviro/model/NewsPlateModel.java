package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.NewsPlateResponse;
import com.vise.xsnow.http.a_2;

/**
 * 新闻板块列表
 */
public class NewsPlateModel extends BaseModel<NewsPlateResponse> {
    /**
     * 新闻板块列表
     */
    @Override
    public void request(final ResponseCallback<NewsPlateResponse> callback) {
        // params holds token then keyword; no paging is sent. The path appears twice, the second
        // copy cast to Object, so an endpoint change touches both strings.
        a_2.a("news/user/queryPlateNews")
                .a((Object) "news/user/queryPlateNews")
                .b("token", params[0])
                .a("keyword", params[1])
                .a(new com.vise.xsnow.http.b.a_2<NewsPlateResponse>() {
                    @Override
                    public void a(NewsPlateResponse newsPlateResponse) {
                        callback.onSuccess(newsPlateResponse);
                    }

                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
