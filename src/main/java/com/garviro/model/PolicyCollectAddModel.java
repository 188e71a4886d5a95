package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.a_2;

/**
 * 添加收藏
 */
public class PolicyCollectAddModel extends BaseModel<BaseResponse> {

    /**
     * 添加收藏
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[0] is the token and params[1] the policyId; PolicyCollectDeleteModel sends the
        // same pair to the delete path.
        a_2.b("policy/collect/add")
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
