package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.UserResumeDetailResponse;
import com.vise.xsnow.http.h.d;

public class ResumeDetailModel  extends BaseModel<UserResumeDetailResponse> {

    /**
     * Only params[0], the token, is read; no id is sent, and extra entries are ignored.
     */
    @Override
    public void request(final ResponseCallback<UserResumeDetailResponse> callback) {
//        参数, token
        d httpRequest = (d) com.vise.xsnow.http.a_2
                .b("resume/selfDetail")
                .b("token", params[0]);

        // The cast to d above is checked at run time; any other type throws ClassCastException
        // before this callback is set.
        httpRequest.a(new com.vise.xsnow.http.b.a_2<UserResumeDetailResponse>() {
            @Override
            public void a(UserResumeDetailResponse res) {
                callback.onSuccess(res);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }

}
