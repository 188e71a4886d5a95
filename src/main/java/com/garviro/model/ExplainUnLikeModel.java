package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 政策总评论取消点赞
 */

public class ExplainUnLikeModel extends BaseModel<BaseResponse> {

    @Override
    public void execute(final ResponseCallback<BaseResponse> callback) {
        // The path is given twice, so change both together. Takes the same policyCommentId param
        // as the like model, only the path differs.
        com.vise.xsnow.http.a_2.b("policy/user/comment/like/unlike")
                .a((Object) "policy/user/comment/like/unlike")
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
