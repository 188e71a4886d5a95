/*
 * Fetches one page of capital flow records by GET with the token header and relays the
 * CapitalFlowResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.CapitalFlowResponse;

/**
 * The page size is fixed at 20 and the page number comes from params[1]. Callers therefore change
 * only the page number between calls.
 */
public class CaptialFlowModel extends BaseModel<CapitalFlowResponse> {

    @Override
    public void request(final ResponseCallback<CapitalFlowResponse> callback) {
        (com.vise.xsnow.http.ViseHttp.GET("account/pageSelfCapitalFlow")
                .tag("account/pageSelfCapitalFlow").addHeader("token", params[0]).addParam("pageNo", params[1])
                .addParam("pageSize", "20"))
                .request(new com.vise.xsnow.http.callback.ACallback<CapitalFlowResponse>() {
                    @Override
                    public void onSuccess(CapitalFlowResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
