/*
 * Fetches details of one course by curriculumId with a POST to
 * curriculum/user/queryCurriculumInfo, and returns a SubjectDetailResponse or the failure
 * unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.SubjectDetailResponse;

public class SubjectDetailModel  extends BaseModel<SubjectDetailResponse> {

    /**
     * The token from params[0] goes as a header and the course id from params[1] as a form field.
     * The request carries its path as its tag, so any tag-based handling in ViseHttp must use that
     * exact string.
     */
    @Override
    public void request(final ResponseCallback<SubjectDetailResponse> callback) {
//        参数: token,curriculumId-课程id
        com.vise.xsnow.http.ViseHttp.POST("curriculum/user/queryCurriculumInfo")
                .tag("curriculum/user/queryCurriculumInfo")
                .addHeader("token",params[0])
                .addForm("curriculumId",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<SubjectDetailResponse>() {
                    @Override
                    public void onSuccess(SubjectDetailResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
