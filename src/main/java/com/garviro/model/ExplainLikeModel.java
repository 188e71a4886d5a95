/*
 * Posts a policyCommentId to the like path with the token header and relays the BaseResponse or
 * the failure unchanged. ExplainUnLikeModel is its counterpart on the unlike path with identical
 * params.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 政策总评论点赞
 */

public class ExplainLikeModel extends BaseModel<BaseResponse> {

    /**
     * Two params entries are needed, token first and comment id second. The tag is the path
     * itself, as in the other tagged models.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("policy/user/comment/like/like")
                .tag("policy/user/comment/like/like")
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
