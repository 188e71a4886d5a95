package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.BusinessCircleRes;

/**
 * Reads params[0] as token, params[1] as industry and params[2] as city by position; callers must
 * supply all three in this order or the indexing throws.
 */
public class BusinessCircleModel extends BaseModel<BusinessCircleRes> {

    @Override
    public void request(final ResponseCallback<BusinessCircleRes> callback) {
        com.vise.xsnow.http.a_2.b("recruit/queryByBusiness")
                .b("token", params[0]).c("industry", params[1])
                .c("city", params[2]).a(new com.vise.xsnow.http.b.a_2<BusinessCircleRes>() {
            @Override
            public void a(BusinessCircleRes response) {
                callback.onSuccess(response);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
