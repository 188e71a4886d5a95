package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.InviteResponse;

/**
 * 企业端邀请面试
 */

public class EnterpriseInvitedModel extends BaseModel<InviteResponse> {

    @Override
    public void request(final ResponseCallback<InviteResponse> callback) {
        // params[1] goes whole into the one-argument .setJson, with no key name, so the caller builds
        // all of its content. The token is params[0].
        com.vise.xsnow.http.ViseHttp.POST("deliver/enterprise/invited")
                .addHeader("token", params[0])
                .setJson(params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<InviteResponse>() {
                    @Override
                    public void onSuccess(InviteResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
