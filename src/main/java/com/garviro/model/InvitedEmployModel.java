/*
 * Posts an interview invitation to deliver/enterprise/invitedEmploy with inviteeId and recruitId
 * as form fields and the token as a header, and returns an InviteResponse.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.InviteResponse;

/**
 * 招聘信息邀请面试
 */

public class InvitedEmployModel extends BaseModel<InviteResponse> {

    /**
     * params order is token, inviteeId, recruitId, so three entries must exist. The request is
     * tagged with its path, and the reply or failure passes through unchanged.
     */
    @Override
    public void request(final ResponseCallback<InviteResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("deliver/enterprise/invitedEmploy")
                .tag("deliver/enterprise/invitedEmploy")
                .addHeader("token", params[0])
                .addForm("inviteeId", params[1])
                .addForm("recruitId", params[2])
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
