package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

/**
 * 企业邀请信息 根据邀请id
 */

public class InviteViewTreeModel extends BaseModel<QueryInviteStateTreeResponse> {

    @Override
    public void execute(final ResponseCallback<QueryInviteStateTreeResponse> callback) {
        // Looked up by a single id, params[1], which the class doc calls the invite id. The path
        // is given twice, here and as the Object argument.
        com.vise.xsnow.http.a_2.b("deliver/enterprise/interviewInfo")
                .a((Object) "deliver/enterprise/interviewInfo")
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
