/*
 * Requests one page of recruitments filtered by a state value with a POST to recruit/selfPage, and
 * hands the parsed RecruitSelfPageResponse or error to the caller unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

public class RecruitSelfPageModel extends BaseModel<RecruitSelfPageResponse> {

    /**
     * Four params are read by position: the token header, then state, pageNo and pageSize as form
     * fields. All are sent as strings, and no range or format check happens here.
     */
    @Override
    public void request(final ResponseCallback<RecruitSelfPageResponse> callback) {
//        参数: token,state,pageNo,pageSize
        com.vise.xsnow.http.ViseHttp.POST("recruit/selfPage")
                .addHeader("token",params[0])
                .addForm("state",params[1])
                .addForm("pageNo",params[2])
                .addForm("pageSize",params[3])
                .request(new com.vise.xsnow.http.callback.ACallback<RecruitSelfPageResponse>() {
                    @Override
                    public void onSuccess(RecruitSelfPageResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
