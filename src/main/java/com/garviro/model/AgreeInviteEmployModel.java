/*
 * Posts to deliver/user/agreeInvitedEmploy with the token header and recruitId and agree form
 * fields, then forwards the BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

public class AgreeInviteEmployModel extends BaseModel<BaseResponse> {
    @Override
    public void request(final ResponseCallback<BaseResponse> modelCallback) {
        // The agree value is params[2], passed as it stands; this model does not restrict it. The
        // form fields are the same as in AgreeInviteViewModel; only the path differs.
        ViseHttp.POST("deliver/user/agreeInvitedEmploy")
                .tag("deliver/user/agreeInvitedEmploy")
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
