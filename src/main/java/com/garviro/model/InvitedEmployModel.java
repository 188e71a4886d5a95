package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.InviteResponse;

/**
 * 招聘信息邀请面试
 */

public class InvitedEmployModel extends BaseModel<InviteResponse> {

    @Override
    public void execute(final ResponseCallback<InviteResponse> callback) {
        // Order is token, inviteeId, recruitId, so the invitee comes before the recruit. Swapping
        // them sends each id under the wrong key.
        com.vise.xsnow.http.a_2.b("deliver/enterprise/invitedEmploy")
                .a((Object) "deliver/enterprise/invitedEmploy")
                .b("token", params[0])
                .c("inviteeId", params[1])
                .c("recruitId", params[2])
                .a(new com.vise.xsnow.http.b.a_2<InviteResponse>() {
                    @Override
                    public void a(InviteResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
