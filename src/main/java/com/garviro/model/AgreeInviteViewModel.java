/*
 * Posts to deliver/user/agreeInvited with the token header and recruitId and agree form fields,
 * then hands the BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//同意面试
public class AgreeInviteViewModel extends BaseModel<BaseResponse> {
    @Override
    public void request(final ResponseCallback<BaseResponse> modelCallback) {
        // Needs three params, in the order token, recruitId, agree. A reply with a non-zero code
        // still arrives through onSuccess, so the caller has to check it.
        ViseHttp.POST("deliver/user/agreeInvited")
                .tag("deliver/user/agreeInvited")
                .addHeader("token", params[0])
                .addForm("recruitId", params[1])
                .addForm("agree", params[2])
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
