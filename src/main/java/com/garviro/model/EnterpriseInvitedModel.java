package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.InviteResponse;

/**
 * 企业端邀请面试
 */

public class EnterpriseInvitedModel extends BaseModel<InviteResponse> {

    @Override
    public void execute(final ResponseCallback<InviteResponse> callback) {
        // params[1] goes whole into the one-argument .b, with no key name, so the caller builds
        // all of its content. The token is params[0].
        com.vise.xsnow.http.a_2.b("deliver/enterprise/invited")
                .b("token", params[0])
                .b(params[1])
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
