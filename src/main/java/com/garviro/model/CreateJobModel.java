package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * params[1] is passed without a key, next to the token in params[0]; CreateLocationModel builds
 * its request the same way, differing only in path.
 */
public class CreateJobModel extends BaseModel<BaseResponse> {

    /**
     * token和请求参数
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.a_2.b("recruit/create")
                .b("token", params[0])
                .b(params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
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
