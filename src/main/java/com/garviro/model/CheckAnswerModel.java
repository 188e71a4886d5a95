package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.CheckAnswerRes;

/**
 * Needs params[0] for the token and params[1] for accountId; both are read by position with no
 * length check, so fewer than two entries throws.
 */
public class CheckAnswerModel extends BaseModel<CheckAnswerRes> {

    @Override
    public void request(final ResponseCallback<CheckAnswerRes> callback) {
        (com.vise.xsnow.http.a_2.a("skill/questionnaire/checkWasAnswer")
                .b("token", params[0])
                .a("accountId", params[1]))
                .a(new com.vise.xsnow.http.b.a_2<CheckAnswerRes>() {
                    @Override
                    public void a(CheckAnswerRes response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
