/*
 * Asks the server for the latest application version with a GET on application/checkLatestVersion,
 * sending params[0] as the token header and params[1] as the versionCode parameter. Success and
 * failure, including the error code and message, go unchanged to the ResponseCallback, with
 * nothing cached or transformed.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.VersionResponse;

public class VersionModel extends BaseModel<VersionResponse> {
    @Override
    public void request(final ResponseCallback<VersionResponse> callback) {
        com.vise.xsnow.http.ViseHttp.GET("application/checkLatestVersion")
                .addHeader("token",params[0])
                .addParam("versionCode",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<VersionResponse>() {
                    @Override
                    public void onSuccess(VersionResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
