package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * Reads params[0] as token and params[1] as plateId; DeleteCollectPlateModel takes the same two
 * params, so one params layout serves both.
 */
public class CollectPlateModel extends BaseModel<BaseResponse> {

    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        (com.vise.xsnow.http.a_2.b("policy/user/collectPlate")
                .b("token", params[0]).c("plateId", params[1]))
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
