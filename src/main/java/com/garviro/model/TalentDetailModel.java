/*
 * Fetches one account's talent view with a POST to resume/talentView, and forwards the
 * TalentDetailResponse or error unchanged to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.TalentDetailResponse;

public class TalentDetailModel extends BaseModel<TalentDetailResponse> {

    /**
     * The token comes from params[0] as a header and the accountId from params[1] as a form field.
     * TalentEvalutedModel reads the same two entries in the same order, so one params array can
     * serve both.
     */
    @Override
    public void request(final ResponseCallback<TalentDetailResponse> callback) {
//        参数 token ,accountId
        com.vise.xsnow.http.ViseHttp.POST("resume/talentView")
                .addHeader("token",params[0])
                .addForm("accountId",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<TalentDetailResponse>() {
                    @Override
                    public void onSuccess(TalentDetailResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
