package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 根据招聘id 邀请人才
 */

public class InviteRecruitModel extends BaseModel<BaseResponse> {

    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[1] goes whole into the one-argument .setJson, with no key, so the caller builds it. The
        // path is also repeated as the Object argument.
        com.vise.xsnow.http.ViseHttp.POST("talentsInvite/inviteRecruit")
                .tag("talentsInvite/inviteRecruit")
                .addHeader("token", params[0])
                .setJson(params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
