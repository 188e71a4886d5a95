package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * Needs params[0] as token and params[1] as policyCommentId; the endpoint path appears twice in
 * the chain and both copies must match.
 */
public class CommentDeleteModel extends BaseModel<BaseResponse> {

    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.a_2.b("policy/user/comment/delete")
                .a("policy/user/comment/delete").b("token", params[0])
                .c("policyCommentId", params[1]).a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
            @Override
            public void a(BaseResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
