package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainListResponse;

/**
 * Expects the token in params[0] and the page number in params[1]; page size is always "20", so it
 * cannot be set through params.
 */
public class CollectExplainModel extends BaseModel<ExplainListResponse> {

    @Override
    public void request(final ResponseCallback<ExplainListResponse> callback) {
        (com.vise.xsnow.http.a_2.a("policy/user/collect/pageSelfCollect")
                .b("token", params[0]).a("pageNo", params[1])
                .a("pageSize", "20"))
                .a(new com.vise.xsnow.http.b.a_2<ExplainListResponse>() {
                    @Override
                    public void a(ExplainListResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
