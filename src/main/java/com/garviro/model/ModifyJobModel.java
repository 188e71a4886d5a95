/*
 * Sends changed job details as a JSON body under the user's token, then relays the BaseResponse or
 * the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 修改职位信息
 */
public class ModifyJobModel extends BaseModel<BaseResponse> {
    /**
     * 修改职位信息请求
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[1] goes to setJson as the request body, so the caller must pass JSON text that is
        // already serialized. No form fields or query params are added.
        ViseHttp.POST("recruit/modify")
                .addHeader("token", params[0])
                .setJson(params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    // Passes the failure straight through to onFailure.
                    @Override
                    public void onFail(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
