package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * Mirrors CreateJobModel: params[0] goes under token and params[1] is passed whole without a key;
 * both entries must be present or the indexing throws.
 */
public class CreateLocationModel extends BaseModel<BaseResponse> {

    /**
     * token和请求参数
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.a_2.b("recruit/createLocation")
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
