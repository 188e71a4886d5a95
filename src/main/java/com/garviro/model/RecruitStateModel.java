/*
 * Lists delivery states for one recruitment with a GET to deliver/user/listRecruitDeliverState,
 * passing the SendDetailResponse or failure straight through to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.applyrecord.SendDetailResponse;

public class RecruitStateModel  extends BaseModel<SendDetailResponse> {

    /**
     * Because this is a GET, recruitId from params[1] goes into the query string through addParam
     * rather than into a form body. The token from params[0] travels as a header, and the request
     * is tagged with its own path string.
     */
    @Override
    public void request(final ResponseCallback<SendDetailResponse> callback) {
//        参数:token,recruitId
        com.vise.xsnow.http.ViseHttp
                .GET("deliver/user/listRecruitDeliverState")
                .tag("deliver/user/listRecruitDeliverState")
                .addHeader("token", params[0])
                .addParam("recruitId",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<SendDetailResponse>() {
                    @Override
                    public void onSuccess(SendDetailResponse res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
