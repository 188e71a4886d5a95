/*
 * Fetches evaluations for one account from talentPool/queryEvaluate with a POST, and passes the
 * TalentEvalutedResponse or failure straight on to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.TalentEvalutedResponse;

public class TalentEvalutedModel extends BaseModel<TalentEvalutedResponse> {

    /**
     * Only the first two entries of params are read, token then accountId. Any further entries are
     * ignored, and fewer than two make the indexing throw before sending.
     */
    @Override
    public void request(final ResponseCallback<TalentEvalutedResponse> callback) {
//        参数:token accountId
        com.vise.xsnow.http.ViseHttp.POST("talentPool/queryEvaluate")
                .addHeader("token",params[0])
                .addForm("accountId",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<TalentEvalutedResponse>() {
                    @Override
                    public void onSuccess(TalentEvalutedResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
