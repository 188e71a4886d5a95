package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * Reads params[0] to params[2] as token, package code and password; the path string is repeated in
 * the chain, so keep both copies equal when editing.
 */
public class BuyResumeModel extends BaseModel<BaseResponse> {

    //原始数据 ,套餐id , 支付密码
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.a_2.b("account/payView/pay")
                .a("account/payView/pay").b("token", params[0])
                .c("setMealCode", params[1]).c("password", params[2])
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
