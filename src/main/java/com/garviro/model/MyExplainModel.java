package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.vise.xsnow.http.a_2;

/**
 * 我的政策
 */
public class MyExplainModel extends BaseModel<ExplainListResponse> {

    /**
     * 我的政策
     */
    @Override
    public void request(final ResponseCallback<ExplainListResponse> callback) {
        // params holds token, accountId and pageNo in that order. Page size is pinned to "20", so
        // callers pick only the page; three pages cover at most 60 rows.
        a_2.a("policy/user/comment/pageSelf")
                .b("token", params[0])
                .a("accountId", params[1])
                .a("pageNo", params[2])
                .a("pageSize", "20")
                .a(new com.vise.xsnow.http.b.a_2<ExplainListResponse>() {
                    @Override
                    public void a(ExplainListResponse explainListResponse) {
                        callback.onSuccess(explainListResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
