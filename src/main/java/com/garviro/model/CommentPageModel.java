/*
 * Fetches one page of comments for a given account by GET. It sends the token header with the
 * accountId and page number as query parameters, then relays the CommentPageResponse or the
 * failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.CommentPageResponse;

/**
 * The params order is token, accountId, pageNo, and the page size is fixed at 20.
 */
public class CommentPageModel extends BaseModel<CommentPageResponse> {

    //accountId被评论人id
    @Override
    public void request(final ResponseCallback<CommentPageResponse> callback) {
        (com.vise.xsnow.http.ViseHttp.GET("deliver/comment/page").tag("deliver/comment/page")
                .addHeader("token", params[0]).addParam("accountId", params[1])
                .addParam("pageNo", params[2]).addParam("pageSize", "20"))
                .request(new com.vise.xsnow.http.callback.ACallback<CommentPageResponse>() {
                    @Override
                    public void onSuccess(CommentPageResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
