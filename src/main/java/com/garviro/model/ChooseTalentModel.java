package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.ResumeConditionSearchRes;

/**
 * Reads seven params in fixed order (token, recruitId, recruitTypeId, keyword, edu, exp, pageNo)
 * while pageSize is fixed at 20; fewer than seven throws ArrayIndexOutOfBoundsException.
 */
public class ChooseTalentModel extends BaseModel<ResumeConditionSearchRes> {

    @Override
    public void request(final ResponseCallback<ResumeConditionSearchRes> callback) {
        com.vise.xsnow.http.a_2.b("talentPool/talentPool").b("token", params[0])
                .c("recruitId", params[1]).c("recruitTypeId", params[2])
                .c("keyword", params[3]).c("edu", params[4])
                .c("exp", params[5]).c("pageNo", params[6])
                .c("pageSize", "20").a(new com.vise.xsnow.http.b.a_2<ResumeConditionSearchRes>() {
            @Override
            public void a(ResumeConditionSearchRes response) {
                callback.onSuccess(response);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
