package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.a_2;

/**
 * 取消收藏
 */
public class PolicyCollectDeleteModel extends BaseModel<BaseResponse> {

    /**
     * 取消收藏
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Takes the same token and policyId pair as PolicyCollectAddModel; fewer than two params
        // entries throws ArrayIndexOutOfBoundsException.
        a_2.b("policy/collect/delete")
                .b("token", params[0])
                .c("policyId", params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
