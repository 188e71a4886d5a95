package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of GET policy/user/comment/detaile. No caller reads its data. */
public class PolicyDetailResponse extends BaseResponse {
}
