package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.a_2;

/**
 * 开通招聘
 */
public class OpenReCruitModel extends BaseModel<BaseResponse> {
    /**
     * 开通招聘请求
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Sends only token and recruitId; OpenAgentReCruitModel hits the same path with an added
        // payPassword. Fewer than two params entries throws ArrayIndexOutOfBoundsException.
        a_2.b("recruit/openRecruit")
                .b("token", params[0])
                .c("recruitId", params[1])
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
