/*
 * Creates a recruitment by posting a JSON body with the token header and relays the BaseResponse
 * or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class CreateJobModel extends BaseModel<BaseResponse> {

    /**
     * token和请求参数
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[1] must already be a JSON string, because this class neither builds nor checks
        // it.
        com.vise.xsnow.http.ViseHttp.POST("recruit/create")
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
