/*
 * Posts a policyCommentId to policy/user/collect/collecting with the token header.
 * ExplainUnCollectModel sends the same single field to cancelCollecting, so the two differ only in
 * path.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * 政策总评论收藏
 */

public class ExplainCollectModel extends BaseModel<BaseResponse> {

    /**
     * params[0] is the token and params[1] the comment id, and two entries are required. The
     * request tag repeats the path string, and the BaseResponse is passed on unchanged.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("policy/user/collect/collecting")
                .tag("policy/user/collect/collecting")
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
