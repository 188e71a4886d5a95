package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * Reads three params: params[0] under token, then phone and code; callers must put the token first
 * or phone and code shift by one.
 */
public class CheckSmsModel extends BaseModel<BaseResponse> {

    //原始数据，phone号码，code验证码
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.a_2.b("register/checkCodeMessage").b("token", params[0])
                .c("phone", params[1]).c("code", params[2])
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
