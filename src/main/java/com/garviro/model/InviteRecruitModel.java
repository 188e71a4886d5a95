package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 根据招聘id 邀请人才
 */

public class InviteRecruitModel extends BaseModel<BaseResponse> {

    @Override
    public void execute(final ResponseCallback<BaseResponse> callback) {
        // params[1] goes whole into the one-argument .b, with no key, so the caller builds it. The
        // path is also repeated as the Object argument.
        com.vise.xsnow.http.a_2.b("talentsInvite/inviteRecruit")
                .a((Object) "talentsInvite/inviteRecruit")
                .b("token", params[0])
                .b(params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
