/*
 * Fetches one recruitment's details as a JobDetailResponse with a POST to recruit/detail, then
 * relays ViseHttp's success or failure straight to the caller's callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.JobDetailResponse;

public class RecruitDetailModel  extends BaseModel<JobDetailResponse> {

    /**
     * params[0] becomes the token header and params[1] the recruitId form field; on failure the
     * library's error code and message pass through unchanged, and only the method name changes
     * from onFail to onFailure.
     */
    @Override
    public void request(final ResponseCallback<JobDetailResponse> callback) {
//        参数: token,recruitId
        com.vise.xsnow.http.ViseHttp.POST("recruit/detail")
                .addHeader("token",params[0])
                .addForm("recruitId",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<JobDetailResponse>() {
                    @Override
                    public void onSuccess(JobDetailResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
