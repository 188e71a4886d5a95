/*
 * Loads interview details for an id from deliver/user/interviewInfo and returns an
 * InterViewDetailResponse. EmployInfoModel sends the same token and id fields to
 * interviewEmployInfo and parses the same type, so the path decides which kind of id is expected.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.InterViewDetailResponse;

/**
 * 面试详情 根据邀请状态id
 */

public class InterViewDetailModel extends BaseModel<InterViewDetailResponse> {

    /**
     * params[0] is the token and params[1] the id, and both must exist.
     */
    @Override
    public void request(final ResponseCallback<InterViewDetailResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("deliver/user/interviewInfo")
                .tag("deliver/user/interviewInfo")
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
