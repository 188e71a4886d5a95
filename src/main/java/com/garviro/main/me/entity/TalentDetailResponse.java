package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST resume/talentView: one talent's resume. */
public class TalentDetailResponse extends BaseResponse<TalentDetailResponse.DataBean> {

    public static class DataBean extends DeliverViewResponse.DataBean {
    }
}
