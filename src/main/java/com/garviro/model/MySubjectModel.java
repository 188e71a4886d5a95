package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.vise.xsnow.http.a_2;

/**
 * 我的课题
 */
public class MySubjectModel extends BaseModel<QueryCurriculumResponse> {
    /**
     * 我的课题
     */
    @Override
    public void request(final ResponseCallback<QueryCurriculumResponse> callback) {
        // params holds token then pageNo; page size is pinned to "20", so three pages cover at
        // most 60 rows. The path is also passed again cast to Object, so an endpoint change
        // touches both strings.
        a_2.b("curriculum/user/page")
                .a((Object) "curriculum/user/page")
                .b("token", params[0])
                .a("pageNo", params[1])
                .a("pageSize", "20")
                .a(new com.vise.xsnow.http.b.a_2<QueryCurriculumResponse>() {
                    @Override
                    public void a(QueryCurriculumResponse queryCurriculumResponse) {
                        callback.onSuccess(queryCurriculumResponse);
                    }

                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
