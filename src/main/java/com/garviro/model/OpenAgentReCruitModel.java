package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.a_2;

/**
 * 代理开通招聘
 */
public class OpenAgentReCruitModel extends BaseModel<BaseResponse> {
    /**
     * 代理开通招聘请求
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Same path as OpenReCruitModel, but also sends params[2] as payPassword; params therefore
        // needs three entries (token, recruitId, payPassword) or indexing throws.
        a_2.b("recruit/openRecruit")
                .b("token", params[0])
                .c("recruitId", params[1])
                .c("payPassword", params[2])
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
