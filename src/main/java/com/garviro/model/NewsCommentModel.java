/*
 * Saves a news comment by posting a JSON body built by the caller under the token header, then
 * relays the BaseResponse or the failure.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 新闻评论
 */
public class NewsCommentModel extends BaseModel<BaseResponse> {

    /**
     * 新闻评论
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[1] must already be JSON text, because setJson uses it directly as the body. A
        // params array with fewer than two entries throws before anything is sent.
        ViseHttp.POST("user/news/comment/save")
                .addHeader("token", params[0])
                .setJson(params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    // Passes the failure code and message to onFailure.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
