package com.garviro.main.study.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST video/play/playAuth: the play authorisation of one video. */
public class PlayAuthResponse extends BaseResponse<PlayAuthResponse.DataBean> {

    public static class DataBean {

        private String playAuth;

        public String getPlayAuth() {
            return playAuth;
        }
    }
}
