/*
 * Fetches one page of news for a plate and keyword, then relays the NewsPageResponse or the
 * failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.NewsPageResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 新闻分页列表
 */
public class NewsPageModel extends BaseModel<NewsPageResponse> {
    /**
     * 新闻分页列表
     */
    @Override
    public void request(final ResponseCallback<NewsPageResponse> callback) {
        // Expects four params in the order token, plateId, keyword, pageNo. pageSize is fixed at
        // 20, and the tag equals the path. Each page is a separate call with only params[3]
        // changed.
        ViseHttp.GET("news/user/pageByPlate")
                .tag("news/user/pageByPlate")
                .addHeader("token", params[0])
                .addParam("plateId", params[1])
                .addParam("keyword", params[2])
                .addParam("pageNo", params[3])
                .addParam("pageSize", "20")
                .request(new com.vise.xsnow.http.callback.ACallback<NewsPageResponse>() {
                    @Override
                    public void onSuccess(NewsPageResponse newsPageResponse) {
                        callback.onSuccess(newsPageResponse);
                    }

                    // Relays the failure code and message unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
