/*
 * Requests deliver/enterprise/interviewEmployInfo by id and parses the reply as a
 * QueryInviteStateTreeResponse, the same type the state-tree models return.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

/**
 * 企业 邀请面试 详情树
 */

public class InviteEmployInfoTreeModel extends BaseModel<QueryInviteStateTreeResponse> {

    /**
     * Only two params entries are read, the token and the id. The tag equals the path, matching
     * the other tagged models, and the callback gets the response or failure unchanged.
     */
    @Override
    public void request(final ResponseCallback<QueryInviteStateTreeResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("deliver/enterprise/interviewEmployInfo")
                .tag("deliver/enterprise/interviewEmployInfo")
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
