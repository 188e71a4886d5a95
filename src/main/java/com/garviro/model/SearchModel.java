package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

public class SearchModel extends BaseModel<RecruitSelfPageResponse> {

    /**
     * params[1] is sent without a key after the token. The result reuses RecruitSelfPageResponse,
     * so the same list handling applies as for the self and received pages.
     */
    @Override
    public void request(final ResponseCallback<RecruitSelfPageResponse> callback) {
//        参数:token,查询条件(请求体)
        com.vise.xsnow.http.a_2.b("recruit/search")
                .b("token",params[0])
                .b(params[1])
                .a(new com.vise.xsnow.http.b.a_2<RecruitSelfPageResponse>() {
                    @Override
                    public void a(RecruitSelfPageResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
