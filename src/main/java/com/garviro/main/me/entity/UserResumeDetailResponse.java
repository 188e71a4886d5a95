package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST resume/selfDetail: the user's own resume. */
public class UserResumeDetailResponse extends BaseResponse<UserResumeDetailResponse.DataBean> {

    public static class DataBean extends DeliverViewResponse.DataBean {
    }
}
