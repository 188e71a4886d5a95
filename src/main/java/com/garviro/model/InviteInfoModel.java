package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.InterViewDetailResponse;

/**
 * 邀请详情 根据accountId，recruitId，agentId
 */

public class InviteInfoModel extends BaseModel<InterViewDetailResponse> {

    @Override
    public void execute(final ResponseCallback<InterViewDetailResponse> callback) {
        // Param order is token, accountId, recruitId, agentId. DeliveringModel puts recruitId
        // first, so check the indices when reusing a caller's array.
        com.vise.xsnow.http.a_2.b("talentsInvite/inviteInfo")
                .a((Object) "talentsInvite/inviteInfo")
                .b("token", params[0])
                .c("accountId", params[1])
                .c("recruitId", params[2])
                .c("agentId", params[3])
                .a(new com.vise.xsnow.http.b.a_2<InterViewDetailResponse>() {
                    @Override
                    public void a(InterViewDetailResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
