package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class SendSMSModel extends BaseModel<BaseResponse> {

    /**
     * params are token then phone. Each call sends a new request, and nothing here guards against
     * repeats.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token,phone
        com.vise.xsnow.http.a_2.b("register/message")
                .b("token",params[0])
                .c("phone",params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse response) {
                        // Both outcomes are handed on unchanged.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
