/*
 * Asks the server to handle a phone number by POSTing it to register/message, and forwards the
 * BaseResponse or error unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class SendSMSModel extends BaseModel<BaseResponse> {

    /**
     * The phone comes from params[1] and the token from params[0]. Nothing here limits or
     * deduplicates calls, so each call issues a fresh request.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token,phone
        com.vise.xsnow.http.ViseHttp.POST("register/message")
                .addHeader("token",params[0])
                .addForm("phone",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
