/*
 * POSTs an id to deliver/enterprise/interviewInfo and parses the reply as a
 * QueryInviteStateTreeResponse. The user-side InterViewDetailModel sends the same fields to
 * deliver/user/interviewInfo but expects an InterViewDetailResponse.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

/**
 * 企业邀请信息 根据邀请id
 */

public class InviteViewTreeModel extends BaseModel<QueryInviteStateTreeResponse> {

    /**
     * params[0] goes into the token header and params[1] into the id form field. The tag repeats
     * the path.
     */
    @Override
    public void request(final ResponseCallback<QueryInviteStateTreeResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("deliver/enterprise/interviewInfo")
                .tag("deliver/enterprise/interviewInfo")
                .addHeader("token", params[0])
                .addForm("id", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<QueryInviteStateTreeResponse>() {
                    @Override
                    public void onSuccess(QueryInviteStateTreeResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
