/*
 * Verifies an SMS code by posting the phone number and code with the token header, then passes the
 * BaseResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class CheckSmsModel extends BaseModel<BaseResponse> {

    //原始数据，phone号码，code验证码
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Reads the token, phone and code from params[0] to params[2], so all three must be set.
        com.vise.xsnow.http.ViseHttp.POST("register/checkCodeMessage").addHeader("token", params[0])
                .addForm("phone", params[1]).addForm("code", params[2])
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
