/*
 * Posts a policyCommentId to policy/user/comment/like/unlike, pairing with ExplainLikeModel, which
 * sends the same fields to the like path.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 政策总评论取消点赞
 */

public class ExplainUnLikeModel extends BaseModel<BaseResponse> {

    /**
     * Two params entries are required: the token, then the comment id. The reply is a BaseResponse
     * forwarded unchanged, and failures keep their code and message.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("policy/user/comment/like/unlike")
                .tag("policy/user/comment/like/unlike")
                .addHeader("token", params[0])
                .addForm("policyCommentId", params[1])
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
