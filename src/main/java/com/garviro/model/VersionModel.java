package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.VersionResponse;
import com.vise.xsnow.http.h.c;

/**
 * Sends the token (params[0]) and version code (params[1]) to application/checkLatestVersion. The
 * result or error goes straight to the callback.
 */
public class VersionModel extends BaseModel<VersionResponse> {
    @Override
    public void request(final ResponseCallback<VersionResponse> callback) {
        c web = com.vise.xsnow.http.a_2.a("application/checkLatestVersion")
                .b("token",params[0])
                .a("versionCode",params[1]);

        web.a(new com.vise.xsnow.http.b.a_2<VersionResponse>() {
            @Override
            public void a(VersionResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFail(errCode, errMsg);
            }
        });
    }
}
