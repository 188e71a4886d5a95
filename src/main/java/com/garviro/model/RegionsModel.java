/*
 * Fetches the region list as a RegionsResponse with a POST to application/regions, and forwards
 * the outcome unchanged to the caller's callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.RegionsResponse;

public class RegionsModel extends BaseModel<RegionsResponse> {

    /**
     * params[1] is sent verbatim as the containDistrict form field, and nothing here checks its
     * format, so whatever text the caller gives reaches the server. The token comes from params[0]
     * as a header.
     */
    @Override
    public void request(final ResponseCallback<RegionsResponse> callback) {
//        参数:token containDistrict
        com.vise.xsnow.http.ViseHttp.POST("application/regions")
                .addHeader("token",params[0])
                .addForm("containDistrict",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<RegionsResponse>() {
                    @Override
                    public void onSuccess(RegionsResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
