package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST talentPool/deleteTalents. No caller reads its data. */
public class DeleteTalent extends BaseResponse {
}
