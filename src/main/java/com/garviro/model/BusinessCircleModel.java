/*
 * Posts an industry and city filter with the token to the business query endpoint and relays the
 * BusinessCircleRes or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.BusinessCircleRes;

public class BusinessCircleModel extends BaseModel<BusinessCircleRes> {

    @Override
    public void request(final ResponseCallback<BusinessCircleRes> callback) {
        // The form fields come from params[1] and params[2], after the token in params[0].
        com.vise.xsnow.http.ViseHttp.POST("recruit/queryByBusiness")
                .addHeader("token", params[0]).addForm("industry", params[1])
                .addForm("city", params[2]).request(new com.vise.xsnow.http.callback.ACallback<BusinessCircleRes>() {
            @Override
            public void onSuccess(BusinessCircleRes response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
