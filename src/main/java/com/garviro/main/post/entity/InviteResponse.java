package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST deliver/enterprise/invited and deliver/enterprise/invitedEmploy: the invitation id. */
public class InviteResponse extends BaseResponse<Integer> {

}
