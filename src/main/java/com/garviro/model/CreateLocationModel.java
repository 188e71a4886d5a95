/*
 * Creates a recruitment location by posting a JSON body built by the caller with the token header,
 * as CreateJobModel does. The result or the failure is relayed to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class CreateLocationModel extends BaseModel<BaseResponse> {

    /**
     * token和请求参数
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[0] is the token and params[1] is the JSON body.
        com.vise.xsnow.http.ViseHttp.POST("recruit/createLocation")
                .addHeader("token", params[0])
                .setJson(params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
