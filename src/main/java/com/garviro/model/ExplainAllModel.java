package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.explain.entity.ExplainListResponse;

public class ExplainAllModel extends BaseModel<ExplainListResponse> {

    @Override
    public void execute(final ResponseCallback<ExplainListResponse> callback) {
        // pageSize is fixed at "20", so the caller pages by pageNo alone. Params: token, pageNo,
        // newsId. The path is repeated below and both copies must match.
        com.vise.xsnow.http.a_2.a("user/news/comment/pageDetailByNews")
                .a((Object) "user/news/comment/pageDetailByNews")
                .b("token", params[0])
                .a("pageNo", params[1])
                .a("newsId", params[2])
                .a("pageSize", "20")
                .a(new com.vise.xsnow.http.b.a_2<ExplainListResponse>() {
                    @Override
                    public void a(ExplainListResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
