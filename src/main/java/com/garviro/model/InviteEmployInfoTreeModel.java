package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

/**
 * 企业 邀请面试 详情树
 */

public class InviteEmployInfoTreeModel extends BaseModel<QueryInviteStateTreeResponse> {

    @Override
    public void execute(final ResponseCallback<QueryInviteStateTreeResponse> callback) {
        // Enterprise-side path with the same name as deliver/user/interviewEmployInfo, but it
        // returns a state tree. Params: token, id. The path is repeated below.
        com.vise.xsnow.http.a_2.b("deliver/enterprise/interviewEmployInfo")
                .a((Object) "deliver/enterprise/interviewEmployInfo")
                .b("token", params[0])
                .c("id", params[1])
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
