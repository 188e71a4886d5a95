/*
 * Loads the list of policy plates for the token's user by GET, then relays the
 * ExplainSectionResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainSectionResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 研究部分板块列表
 */
public class PlicyPlateModel extends BaseModel<ExplainSectionResponse> {
    /**
     * 研究部分板块列表
     */
    @Override
    public void request(final ResponseCallback<ExplainSectionResponse> callback) {
        // Only the token is sent. Unlike NewsPlateModel, no keyword is sent and no tag is set, so
        // params needs just one entry.
        ViseHttp.GET("policy/user/queryPlatePolicy")
                .addHeader("token", params[0])
                .request(new com.vise.xsnow.http.callback.ACallback<ExplainSectionResponse>() {
                    @Override
                    public void onSuccess(ExplainSectionResponse explainSectionResponse) {
                        callback.onSuccess(explainSectionResponse);
                    }

                    // Relays the failure unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
