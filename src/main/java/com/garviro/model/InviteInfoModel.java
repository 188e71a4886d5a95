/*
 * Gets invite details for an account, recruitment and agent from talentsInvite/inviteInfo. It
 * returns an InterViewDetailResponse, the type the interview-detail models use.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.InterViewDetailResponse;

/**
 * 邀请详情 根据accountId，recruitId，agentId
 */

public class InviteInfoModel extends BaseModel<InterViewDetailResponse> {

    /**
     * Requires four params in the order token, accountId, recruitId, agentId. accountId comes
     * before recruitId here, the reverse of DeliverViewModel and InappropriateModel, so copying a
     * caller from those needs the order changed.
     */
    @Override
    public void request(final ResponseCallback<InterViewDetailResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("talentsInvite/inviteInfo")
                .tag("talentsInvite/inviteInfo")
                .addHeader("token", params[0])
                .addForm("accountId", params[1])
                .addForm("recruitId", params[2])
                .addForm("agentId", params[3])
                .request(new com.vise.xsnow.http.callback.ACallback<InterViewDetailResponse>() {
                    @Override
                    public void onSuccess(InterViewDetailResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
