/*
 * Requests one page of the user's curriculum and relays the QueryCurriculumResponse or the failure
 * to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 我的课题
 */
public class MySubjectModel extends BaseModel<QueryCurriculumResponse> {
    /**
     * 我的课题
     */
    @Override
    public void request(final ResponseCallback<QueryCurriculumResponse> callback) {
        // Tagged with its own path. Among the POST models here, only this one passes pageNo (from
        // params[1]) and the fixed pageSize of 20 through addParam; the others use addForm.
        ViseHttp.POST("curriculum/user/page")
                .tag("curriculum/user/page")
                .addHeader("token", params[0])
                .addParam("pageNo", params[1])
                .addParam("pageSize", "20")
                .request(new com.vise.xsnow.http.callback.ACallback<QueryCurriculumResponse>() {
                    @Override
                    public void onSuccess(QueryCurriculumResponse queryCurriculumResponse) {
                        callback.onSuccess(queryCurriculumResponse);
                    }

                    // Relays the failure code and message unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
