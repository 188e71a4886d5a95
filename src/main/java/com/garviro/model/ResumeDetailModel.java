/*
 * Loads the resume tied to the given token with a POST to resume/selfDetail, passing the
 * UserResumeDetailResponse or error straight to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.UserResumeDetailResponse;

public class ResumeDetailModel  extends BaseModel<UserResumeDetailResponse> {

    /**
     * Only params[0], the token header, is read. No body or form fields are sent, so which resume
     * comes back depends solely on that token.
     */
    @Override
    public void request(final ResponseCallback<UserResumeDetailResponse> callback) {
//        参数, token
        com.vise.xsnow.http.ViseHttp
                .POST("resume/selfDetail")
                .addHeader("token", params[0])
                .request(new com.vise.xsnow.http.callback.ACallback<UserResumeDetailResponse>() {
                    @Override
                    public void onSuccess(UserResumeDetailResponse res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }

}
