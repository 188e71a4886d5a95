/*
 * Posts a JSON body to talentPool/addTalents with the token header and passes the BaseResponse or
 * the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//添加候选人
public class AddTalentModel extends BaseModel<BaseResponse> {
    @Override
    public void request(final ResponseCallback<BaseResponse> modelCallback) {
        // params[1] must already be JSON text, since it is sent as the body unchanged. The reply
        // is forwarded whatever code it carries.
        ViseHttp.POST("talentPool/addTalents")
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
