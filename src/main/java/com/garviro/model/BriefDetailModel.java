/*
 * Fetches the detail of one policy brief by GET, sending the token as a header and the news id as
 * a query parameter, and relays the result to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.BriefDetailResponse;

/**
 * Expects params[0] as the token and params[1] as the newsId. With fewer entries the array access
 * throws before the GET is sent.
 */
public class BriefDetailModel extends BaseModel<BriefDetailResponse> {

    @Override
    public void request(final ResponseCallback<BriefDetailResponse> callback) {
        (com.vise.xsnow.http.ViseHttp.GET("policy/user/briefDetail")
                .addHeader("token", params[0])
                .addParam("newsId", params[1]))
                .request(new com.vise.xsnow.http.callback.ACallback<BriefDetailResponse>() {
                    @Override
                    public void onSuccess(BriefDetailResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
