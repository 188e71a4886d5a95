package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.SubjectDetailResponse;

public class SubjectDetailModel  extends BaseModel<SubjectDetailResponse> {

    /**
     * params are token then curriculumId, the same pair SubjectCloseModel takes, so one array can
     * serve both calls.
     */
    @Override
    public void request(final ResponseCallback<SubjectDetailResponse> callback) {
//        参数: token,curriculumId-课程id
        com.vise.xsnow.http.a_2.b("curriculum/user/queryCurriculumInfo")
                .a((Object) "curriculum/user/queryCurriculumInfo")
                .b("token",params[0])
                .c("curriculumId",params[1])
                .a(new com.vise.xsnow.http.b.a_2<SubjectDetailResponse>() {
                    @Override
                    public void a(SubjectDetailResponse response) {
                        // The response is handed on as parsed; no null or status check happens
                        // here.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
