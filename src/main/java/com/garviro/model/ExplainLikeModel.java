package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 政策总评论点赞
 */

public class ExplainLikeModel extends BaseModel<BaseResponse> {

    @Override
    public void execute(final ResponseCallback<BaseResponse> callback) {
        // The path is written twice and both copies must match. params[1] is the policy comment
        // id, the same key that unlike uses.
        com.vise.xsnow.http.a_2.b("policy/user/comment/like/like")
                .a((Object) "policy/user/comment/like/like")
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
