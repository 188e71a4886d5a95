/*
 * Posts a JSON body to resume/advantage with the token header and forwards the BaseResponse or the
 * failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//个人优势
public class AdvantageModel extends BaseModel<BaseResponse> {
    @Override
    public void request(final ResponseCallback<BaseResponse> modelCallback) {
        // Takes the token in params[0] and the JSON text in params[1]. A missing second entry
        // throws ArrayIndexOutOfBoundsException before request is called.
        ViseHttp.POST("resume/advantage")
                .addHeader("token", params[0])
                .setJson(params[1])
                .request(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        modelCallback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onFailure(i, errorMsg);
                    }
                });
    }
}
