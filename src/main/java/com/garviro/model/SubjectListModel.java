package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.QueryCurriculumResponse;

public class SubjectListModel extends BaseModel<QueryCurriculumResponse> {

    /**
     * Four params are read: token, plateId, keyword, pageNo. pageSize is always "20", so a fifth
     * entry is ignored. keyword must keep index 2 even when unused.
     */
    @Override
    public void request(final ResponseCallback<QueryCurriculumResponse> callback) {
//        参数: token,plateId-板块码   keyword -关键字 pageNo 页码 pageSize 固定20
        com.vise.xsnow.http.a_2.b("curriculum/user/queryCurriculum")
                .a((Object) "curriculum/user/queryCurriculum")
                .b("token",params[0])
                .c("plateId",params[1])
                .c("keyword",params[2])
                .c("pageNo",params[3])
                .c("pageSize","20")
                .a(new com.vise.xsnow.http.b.a_2<QueryCurriculumResponse>() {
                    @Override
                    public void a(QueryCurriculumResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
