/*
 * Fetches the invite state tree for a recruitId and accountId from
 * talentsInvite/queryInvitedStateTree. It sends GET query parameters with the token header and
 * hands a QueryInviteStateTreeResponse back through the callback. The request tag is the same
 * string as the path.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

/**
 * 个人邀请信息  邀请状态树
 */

public class InviteStateTreeModel extends BaseModel<QueryInviteStateTreeResponse> {

    @Override
    public void request(final ResponseCallback<QueryInviteStateTreeResponse> callback) {
        // Uses the ViseHttp.GET with .addParam form, like EnterpriseInviteStateTreeModel, and takes the same
        // params (token, recruitId, accountId), but calls the talentsInvite path.
        com.vise.xsnow.http.ViseHttp.GET("talentsInvite/queryInvitedStateTree")
                .tag("talentsInvite/queryInvitedStateTree")
                .addHeader("token", params[0])
                .addParam("recruitId", params[1])
                .addParam("accountId", params[2])
                .request(new com.vise.xsnow.http.callback.ACallback<QueryInviteStateTreeResponse>() {
                    @Override
                    public void onSuccess(QueryInviteStateTreeResponse resp) {
                        callback.onSuccess(resp);
                    }

                    // Failures reach the caller with the code and message unchanged. Nothing here
                    // retries, so any retry or user message is up to the ResponseCallback
                    // implementation.
                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
