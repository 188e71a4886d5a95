/*
 * Lists comment states by GET with only the token header and passes the CommentListResponse, or
 * the error code and message, to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.CommentListResponse;

/**
 * No query parameters are sent, so the only varying input is the token.
 */
public class CommentListStateModel extends BaseModel<CommentListResponse> {

    @Override
    public void request(final ResponseCallback<CommentListResponse> callback) {
        (com.vise.xsnow.http.ViseHttp.GET("policy/user/comment/listState").addHeader("token", params[0]))
                .request(new com.vise.xsnow.http.callback.ACallback<CommentListResponse>() {
                    @Override
                    public void onSuccess(CommentListResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
