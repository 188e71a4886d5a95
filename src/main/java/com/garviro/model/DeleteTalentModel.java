/*
 * Sends a POST that removes one account from the talent pool and hands the server's reply to the
 * caller's ResponseCallback without changing it.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.DeleteTalent;

/**
 * 人才库 删除
 */

public class DeleteTalentModel extends BaseModel<DeleteTalent> {

    /**
     * params must hold at least two entries, the token and then the accountId. A shorter array
     * throws before any request is built, and the failure code and message pass through as
     * received.
     */
    @Override
    public void request(final ResponseCallback<DeleteTalent> callback) {
        com.vise.xsnow.http.ViseHttp.POST("talentPool/deleteTalents")
                .addHeader("token", params[0])
                .addForm("accountId", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<DeleteTalent>() {
                    @Override
                    public void onSuccess(DeleteTalent resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
