package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class ResumeBaseInfoMode extends BaseModel<BaseResponse> {

    /**
     * params[1] is passed without a key, unlike the token. It must hold the whole basic resume
     * info, and entries past index 1 are not read.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token,简历基本信息(请求体)
        com.vise.xsnow.http.a_2.b("resume/essentiaInfo")
                .b("token",params[0])
                .b(params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
