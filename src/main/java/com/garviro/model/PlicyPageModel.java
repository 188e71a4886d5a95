package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainSectionAllResponse;
import com.vise.xsnow.http.a_2;

/**
 * 研究部分页列表
 */
public class PlicyPageModel extends BaseModel<ExplainSectionAllResponse> {
    /**
     * 研究部分页列表
     */
    @Override
    public void request(final ResponseCallback<ExplainSectionAllResponse> callback) {
        // params order is token, plateId, keyword, pageNo, matching NewsPageModel but without the
        // repeated Object path. Page size is pinned to "20"; four entries are required.
        a_2.a("policy/user/pageByPlate")
                .b("token", params[0])
                .a("plateId", params[1])
                .a("keyword", params[2])
                .a("pageNo", params[3])
                .a("pageSize", "20")
                .a(new com.vise.xsnow.http.b.a_2<ExplainSectionAllResponse>() {
                    @Override
                    public void a(ExplainSectionAllResponse explainSectionAllResponse) {
                        callback.onSuccess(explainSectionAllResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
