package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.TalentPoolResponse;

/**
 * 获取人才库
 */

public class GetTalentPoolModel extends BaseModel<TalentPoolResponse> {

    @Override
    public void execute(final ResponseCallback<TalentPoolResponse> callback) {
        // Takes five params: token, pageNo, edu, exp, keyword. pageSize is fixed at "20" and sits
        // between pageNo and edu, so edu is params[2], not params[3].
        com.vise.xsnow.http.a_2.b("talentPool/queryTalentPool")
                .b("token", params[0])
                .c("pageNo", params[1])
                .c("pageSize", "20")
                .c("edu", params[2])
                .c("exp", params[3])
                .c("keyword", params[4])
                .a(new com.vise.xsnow.http.b.a_2<TalentPoolResponse>() {
                    @Override
                    public void a(TalentPoolResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
