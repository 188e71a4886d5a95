package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 政策总评论取消收藏
 */

public class ExplainUnCollectModel extends BaseModel<BaseResponse> {

    @Override
    public void execute(final ResponseCallback<BaseResponse> callback) {
        // The path is written twice, so keep both copies equal. Takes the same policyCommentId
        // param as the collect model, only the path differs.
        com.vise.xsnow.http.a_2.b("policy/user/collect/cancelCollecting")
                .a((Object) "policy/user/collect/cancelCollecting")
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
