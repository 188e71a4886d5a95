/*
 * Loads interview details for an id from deliver/user/interviewEmployInfo, and tags the request
 * with that same path string. It returns InterViewDetailResponse, the type InterViewDetailModel
 * also gets, so callers can share one handler.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.InterViewDetailResponse;

/**
 * 面试详情 根据id(面试id)
 */

public class EmployInfoModel extends BaseModel<InterViewDetailResponse> {

    /**
     * params[0] goes into the token header and params[1] becomes the id form field. Both entries
     * must exist or the call throws before sending.
     */
    @Override
    public void request(final ResponseCallback<InterViewDetailResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("deliver/user/interviewEmployInfo")
                .tag("deliver/user/interviewEmployInfo")
                .addHeader("token", params[0])
                .addForm("id", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<InterViewDetailResponse>() {
                    @Override
                    public void onSuccess(InterViewDetailResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
