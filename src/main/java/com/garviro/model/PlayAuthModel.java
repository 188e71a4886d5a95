package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.PlayAuthResponse;
import com.vise.xsnow.http.a_2;

/**
 * 视频播放凭证
 */
public class PlayAuthModel extends BaseModel<PlayAuthResponse> {
    /**
     * 视频播放凭证
     */
    @Override
    public void request(final ResponseCallback<PlayAuthResponse> callback) {
        // params[0] is the token and params[1] the videoId; fewer than two entries throws
        // ArrayIndexOutOfBoundsException.
        a_2.b("video/play/playAuth")
                .b("token", params[0])
                .c("videoId", params[1])
                .a(new com.vise.xsnow.http.b.a_2<PlayAuthResponse>() {
                    // The response object is handed to onSuccess unchanged.
                    @Override
                    public void a(PlayAuthResponse playAuthResponse) {
                        callback.onSuccess(playAuthResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
