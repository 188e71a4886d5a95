/*
 * Asks by GET whether an account has answered the skill questionnaire. It sends the token header
 * and an accountId query parameter, then relays the CheckAnswerRes or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.CheckAnswerRes;

/**
 * params[0] is the token and params[1] is the accountId.
 */
public class CheckAnswerModel extends BaseModel<CheckAnswerRes> {

    @Override
    public void request(final ResponseCallback<CheckAnswerRes> callback) {
        (com.vise.xsnow.http.ViseHttp.GET("skill/questionnaire/checkWasAnswer")
                .addHeader("token", params[0])
                .addParam("accountId", params[1]))
                .request(new com.vise.xsnow.http.callback.ACallback<CheckAnswerRes>() {
                    @Override
                    public void onSuccess(CheckAnswerRes response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
