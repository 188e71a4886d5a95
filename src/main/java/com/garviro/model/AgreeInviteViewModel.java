package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//同意面试
public class AgreeInviteViewModel extends BaseModel<BaseResponse> {
    @Override
    public void execute(final ResponseCallback<BaseResponse> modelCallback) {
        // Same keys and order as AgreeInviteEmployModel, and only the path differs. Choosing the
        // wrong model answers the other kind of invitation.
        ViseHttp.b("deliver/user/agreeInvited")
                .a((Object) "deliver/user/agreeInvited")
                .b("token", params[0])
                .c("recruitId", params[1])
                .c("agree", params[2])
                .a(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Forwarded unchanged. The caller checks the response code.
                        modelCallback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onError(i, errorMsg);
                    }
                });
    }
}
