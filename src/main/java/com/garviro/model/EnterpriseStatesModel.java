package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.EnterpriseStatesRes;

/**
 * Fetches stats for one enterprise.
 */
public class EnterpriseStatesModel extends BaseModel<EnterpriseStatesRes> {

    @Override
    public void request(final ResponseCallback<EnterpriseStatesRes> callback) {
        // Uses the ViseHttp.GET with .addParam form. Params are token and enterpriseId. A missing enterpriseId
        // entry throws before the request is made.
        com.vise.xsnow.http.ViseHttp.GET("account/enterpriseStats")
                .addHeader("token", params[0])
                .addParam("enterpriseId", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<EnterpriseStatesRes>() {
                    @Override
                    public void onSuccess(EnterpriseStatesRes resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
