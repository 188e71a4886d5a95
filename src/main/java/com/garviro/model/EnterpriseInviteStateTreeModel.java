package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

/**
 * 企业邀请信息 邀请状态树
 */

public class EnterpriseInviteStateTreeModel extends BaseModel<QueryInviteStateTreeResponse> {

    @Override
    public void execute(final ResponseCallback<QueryInviteStateTreeResponse> callback) {
        // This chain starts with a_2.a and adds ids with .a, not the a_2.b with .c form most
        // siblings use. Keep that pairing when copying. Params: token, recruitId, accountId.
        com.vise.xsnow.http.a_2.a("deliver/enterprise/listRecruitDeliverState")
                .a((Object) "deliver/enterprise/listRecruitDeliverState")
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
