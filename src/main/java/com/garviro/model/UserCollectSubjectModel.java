package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.vise.xsnow.http.h.c;

/**
 * Sends the token (params[0]) and page number (params[1]) to curriculum/user/collect/page. Page
 * size is fixed at 20, so callers never pass it.
 */
public class UserCollectSubjectModel extends BaseModel<QueryCurriculumResponse> {

    @Override
    public void request(final ResponseCallback<QueryCurriculumResponse> callback) {
        c webs = com.vise.xsnow.http.a_2.a("curriculum/user/collect/page")
                // tags the request with its path
                .a((Object) "curriculum/user/collect/page")
                .b("token", params[0])
                .a("pageNo", params[1])
                .a("pageSize", "20");

        // Success and failure both go to the callback unchanged; nothing is retried or mapped
        // here.
        webs.a(new com.vise.xsnow.http.b.a_2<QueryCurriculumResponse>() {
            @Override
            public void a(QueryCurriculumResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFail(errCode, errMsg);
            }
        });
    }
}
