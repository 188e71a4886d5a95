package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 人才库 评价
 */

public class EvaluateTalentModel extends BaseModel<BaseResponse> {

    @Override
    public void execute(final ResponseCallback<BaseResponse> callback) {
        // Takes four params in order: token, accountId, star, evaluate. star is sent as given and
        // no range check is done here, so the caller must check it.
        com.vise.xsnow.http.a_2.b("talentPool/evaluate")
                .b("token", params[0])
                .c("accountId", params[1])
                .c("star", params[2])
                .c("evaluate", params[3])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
