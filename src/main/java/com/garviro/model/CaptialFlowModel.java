package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.CapitalFlowResponse;

/**
 * Expects params[0] as the token and params[1] as the page number; page size is always the string
 * "20", so it cannot be set through params.
 */
public class CaptialFlowModel extends BaseModel<CapitalFlowResponse> {

    @Override
    public void request(final ResponseCallback<CapitalFlowResponse> callback) {
        (com.vise.xsnow.http.a_2.a("account/pageSelfCapitalFlow")
                .a("account/pageSelfCapitalFlow").b("token", params[0]).a("pageNo", params[1])
                .a("pageSize", "20"))
                .a(new com.vise.xsnow.http.b.a_2<CapitalFlowResponse>() {
                    @Override
                    public void a(CapitalFlowResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
