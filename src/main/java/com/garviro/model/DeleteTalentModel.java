package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.DeleteTalent;

/**
 * 人才库 删除
 */

public class DeleteTalentModel extends BaseModel<DeleteTalent> {

    /**
     * Reads params[0] as the token and params[1] as the account id. A shorter params array throws
     * ArrayIndexOutOfBoundsException before any request is made.
     */
    @Override
    public void execute(final ResponseCallback<DeleteTalent> callback) {
        com.vise.xsnow.http.a_2.b("talentPool/deleteTalents")
                .b("token", params[0])
                .c("accountId", params[1])
                .a(new com.vise.xsnow.http.b.a_2<DeleteTalent>() {
                    @Override
                    public void a(DeleteTalent resp) {
                        callback.onSuccess(resp);
                    }

                    // Error code and message reach the caller unchanged.
                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
