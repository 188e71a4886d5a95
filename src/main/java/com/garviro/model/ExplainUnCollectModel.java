/*
 * Posts a policyCommentId to policy/user/collect/cancelCollecting, the reverse path of
 * ExplainCollectModel, with the same token header and single form field.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 政策总评论取消收藏
 */

public class ExplainUnCollectModel extends BaseModel<BaseResponse> {

    /**
     * Reads params[0] as the token and params[1] as the comment id. The tag equals the path, and
     * success or failure goes to the callback as received.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("policy/user/collect/cancelCollecting")
                .tag("policy/user/collect/cancelCollecting")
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
