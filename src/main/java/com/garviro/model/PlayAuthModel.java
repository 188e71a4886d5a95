/*
 * Requests a video playback credential for one video id under the user's token, then relays the
 * PlayAuthResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.PlayAuthResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 视频播放凭证
 */
public class PlayAuthModel extends BaseModel<PlayAuthResponse> {
    /**
     * 视频播放凭证
     */
    @Override
    public void request(final ResponseCallback<PlayAuthResponse> callback) {
        // params[0] becomes the token header and params[1] the videoId form field.
        ViseHttp.POST("video/play/playAuth")
                .addHeader("token", params[0])
                .addForm("videoId", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<PlayAuthResponse>() {
                    @Override
                    public void onSuccess(PlayAuthResponse playAuthResponse) {
                        callback.onSuccess(playAuthResponse);
                    }

                    // Relays the failure code and message unchanged, so the caller decides how to
                    // react when no credential is returned.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
