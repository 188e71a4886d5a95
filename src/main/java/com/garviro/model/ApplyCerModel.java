package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * Needs params[0], sent under the key token, and params[1], passed without a key; fewer than two
 * entries throws ArrayIndexOutOfBoundsException and callback is never called.
 */
public class ApplyCerModel extends BaseModel<BaseResponse> {

    //token原始数据
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.a_2.b("cert/applyCert")
                .b("token", params[0]).b(params[1])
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
