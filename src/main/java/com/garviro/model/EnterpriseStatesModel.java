package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.EnterpriseStatesRes;

/**
 * Fetches stats for one enterprise.
 */
public class EnterpriseStatesModel extends BaseModel<EnterpriseStatesRes> {

    @Override
    public void execute(final ResponseCallback<EnterpriseStatesRes> callback) {
        // Uses the a_2.a with .a form. Params are token and enterpriseId. A missing enterpriseId
        // entry throws before the request is made.
        com.vise.xsnow.http.a_2.a("account/enterpriseStats")
                .b("token", params[0])
                .a("enterpriseId", params[1])
                .a(new com.vise.xsnow.http.b.a_2<EnterpriseStatesRes>() {
                    @Override
                    public void a(EnterpriseStatesRes resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
