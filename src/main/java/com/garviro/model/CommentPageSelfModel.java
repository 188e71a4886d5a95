/*
 * Fetches one page of policy comments filtered by account and state by GET with the token header,
 * then relays the CommentPageSelfResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.CommentPageSelfResponse;

/**
 * params[1] to params[3] become the accountId, state and pageNo query parameters, and pageSize is
 * fixed at 20.
 */
public class CommentPageSelfModel extends BaseModel<CommentPageSelfResponse> {

    @Override
    public void request(final ResponseCallback<CommentPageSelfResponse> callback) {
        (com.vise.xsnow.http.ViseHttp.GET("policy/user/comment/pageSelf").addHeader("token", params[0])
                .addParam("accountId", params[1]).addParam("state", params[2])
                .addParam("pageNo", params[3]).addParam("pageSize", "20"))
                .request(new com.vise.xsnow.http.callback.ACallback<CommentPageSelfResponse>() {
                    @Override
                    public void onSuccess(CommentPageSelfResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
