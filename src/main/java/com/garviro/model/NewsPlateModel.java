/*
 * Loads the list of news plates for a keyword by GET, then relays the NewsPlateResponse or the
 * failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.NewsPlateResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 新闻板块列表
 */
public class NewsPlateModel extends BaseModel<NewsPlateResponse> {
    /**
     * 新闻板块列表
     */
    @Override
    public void request(final ResponseCallback<NewsPlateResponse> callback) {
        // Tagged with its own path. Unlike PlicyPlateModel, this plate query also sends a keyword,
        // taken from params[1], so params needs two entries.
        ViseHttp.GET("news/user/queryPlateNews")
                .tag("news/user/queryPlateNews")
                .addHeader("token", params[0])
                .addParam("keyword", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<NewsPlateResponse>() {
                    @Override
                    public void onSuccess(NewsPlateResponse newsPlateResponse) {
                        callback.onSuccess(newsPlateResponse);
                    }

                    // Forwards the failure to onFailure without changing it.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
