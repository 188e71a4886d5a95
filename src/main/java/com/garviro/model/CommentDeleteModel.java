/*
 * Deletes one policy comment by posting its policyCommentId with the token header, tags the
 * request with its path, and relays the BaseResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class CommentDeleteModel extends BaseModel<BaseResponse> {

    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[0] is the token and params[1] is the comment id.
        com.vise.xsnow.http.ViseHttp.POST("policy/user/comment/delete")
                .tag("policy/user/comment/delete").addHeader("token", params[0])
                .addForm("policyCommentId", params[1]).request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
