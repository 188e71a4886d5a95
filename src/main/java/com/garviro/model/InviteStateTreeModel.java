package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

/**
 * 个人邀请信息  邀请状态树
 */

public class InviteStateTreeModel extends BaseModel<QueryInviteStateTreeResponse> {

    @Override
    public void execute(final ResponseCallback<QueryInviteStateTreeResponse> callback) {
        // Uses the a_2.a with .a form, like EnterpriseInviteStateTreeModel, and takes the same
        // params (token, recruitId, accountId), but calls the talentsInvite path.
        com.vise.xsnow.http.a_2.a("talentsInvite/queryInvitedStateTree")
                .a((Object) "talentsInvite/queryInvitedStateTree")
                .b("token", params[0])
                .a("recruitId", params[1])
                .a("accountId", params[2])
                .a(new com.vise.xsnow.http.b.a_2<QueryInviteStateTreeResponse>() {
                    @Override
                    public void a(QueryInviteStateTreeResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
