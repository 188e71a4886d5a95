package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 政策总评论收藏
 */

public class ExplainCollectModel extends BaseModel<BaseResponse> {

    @Override
    public void execute(final ResponseCallback<BaseResponse> callback) {
        // The path string appears twice, so edit both copies together. params[1] is the policy
        // comment id, which the cancel model also uses.
        com.vise.xsnow.http.a_2.b("policy/user/collect/collecting")
                .a((Object) "policy/user/collect/collecting")
                .b("token", params[0])
                .c("policyCommentId", params[1])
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
