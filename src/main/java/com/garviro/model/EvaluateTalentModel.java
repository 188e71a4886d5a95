/*
 * Posts a rating for a talent-pool account to talentPool/evaluate. accountId, star and evaluate go
 * as form fields, and the token travels as a header.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 人才库 评价
 */

public class EvaluateTalentModel extends BaseModel<BaseResponse> {

    /**
     * Reads four params entries in the order token, accountId, star, evaluate. star is sent as the
     * string the caller gives, with no range check here, and the reply is a plain BaseResponse.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("talentPool/evaluate")
                .addHeader("token", params[0])
                .addForm("accountId", params[1])
                .addForm("star", params[2])
                .addForm("evaluate", params[3])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
