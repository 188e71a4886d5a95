/*
 * Requests one page of courses filtered by plateId and keyword with a POST to
 * curriculum/user/queryCurriculum, tagged with that path, and forwards the QueryCurriculumResponse
 * or error.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.QueryCurriculumResponse;

public class SubjectListModel extends BaseModel<QueryCurriculumResponse> {

    /**
     * Four params are read: token, plateId, keyword and pageNo. pageSize is fixed at "20" rather
     * than read from params, so callers cannot change it and a fifth entry would be ignored. The
     * keyword is sent even when empty.
     */
    @Override
    public void request(final ResponseCallback<QueryCurriculumResponse> callback) {
//        参数: token,plateId-板块码   keyword -关键字 pageNo 页码 pageSize 固定20
        com.vise.xsnow.http.ViseHttp.POST("curriculum/user/queryCurriculum")
                .tag("curriculum/user/queryCurriculum")
                .addHeader("token",params[0])
                .addForm("plateId",params[1])
                .addForm("keyword",params[2])
                .addForm("pageNo",params[3])
                .addForm("pageSize","20")
                .request(new com.vise.xsnow.http.callback.ACallback<QueryCurriculumResponse>() {
                    @Override
                    public void onSuccess(QueryCurriculumResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
