package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.TalentEvalutedResponse;

public class TalentEvalutedModel extends BaseModel<TalentEvalutedResponse> {

    /**
     * params are token then accountId; entries past index 1 are not read.
     */
    @Override
    public void request(final ResponseCallback<TalentEvalutedResponse> callback) {
//        参数:token accountId
        com.vise.xsnow.http.a_2.b("talentPool/queryEvaluate")
                .b("token",params[0])
                .c("accountId",params[1])
                .a(new com.vise.xsnow.http.b.a_2<TalentEvalutedResponse>() {
                    @Override
                    public void a(TalentEvalutedResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        // Errors pass through unchanged and nothing here retries, so any repeat is
                        // left to the caller.
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
