/*
 * Buys a package by posting its setMealCode and the payment password with the token to the pay
 * endpoint, then relays the BaseResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class BuyResumeModel extends BaseModel<BaseResponse> {

    //原始数据 ,套餐id , 支付密码
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Index order matters: params[0] is the token, params[1] the setMealCode and params[2] the
        // password.
        com.vise.xsnow.http.ViseHttp.POST("account/payView/pay")
                .tag("account/payView/pay").addHeader("token", params[0])
                .addForm("setMealCode", params[1]).addForm("password", params[2])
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
