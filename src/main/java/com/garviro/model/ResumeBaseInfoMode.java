/*
 * Saves the resume's basic information by POSTing a JSON body to resume/essentiaInfo, and relays
 * the BaseResponse or error to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class ResumeBaseInfoMode extends BaseModel<BaseResponse> {

    /**
     * params[1] must already be a serialized JSON string, because setJson takes it as the request
     * body. Building that JSON is left entirely to the caller.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token,简历基本信息(请求体)
        com.vise.xsnow.http.ViseHttp.POST("resume/essentiaInfo")
                .addHeader("token",params[0])
                .setJson(params[1])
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
