package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

/**
 * 企业邀请信息 邀请状态树
 */

public class EnterpriseInviteStateTreeModel extends BaseModel<QueryInviteStateTreeResponse> {

    @Override
    public void request(final ResponseCallback<QueryInviteStateTreeResponse> callback) {
        // This chain starts with ViseHttp.GET and adds ids with .addParam, not the POST with .addForm form most
        // siblings use. Keep that pairing when copying. Params: token, recruitId, accountId.
        com.vise.xsnow.http.ViseHttp.GET("deliver/enterprise/listRecruitDeliverState")
                .tag("deliver/enterprise/listRecruitDeliverState")
                .addHeader("token", params[0])
                .addParam("recruitId", params[1])
                .addParam("accountId", params[2])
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
