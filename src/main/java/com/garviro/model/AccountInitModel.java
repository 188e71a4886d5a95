package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.login.entity.AccountInitResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//初始化账户信息
public class AccountInitModel extends BaseModel<AccountInitResponse> {
    @Override
    public void request(final ResponseCallback<AccountInitResponse> modelCallback) {
        // Only the token is read, so params needs just one entry. Unlike most models here, this
        // chain has no tag(path) step.
        ViseHttp.POST("account/init")
                .addHeader("token", params[0])
                .request(new ACallback<AccountInitResponse>() {
                    @Override
                    public void onSuccess(AccountInitResponse accountInitResponse) {
                        // Returned as-is. Judging success by the response code is left to the
                        // caller.
                        modelCallback.onSuccess(accountInitResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onFailure(i, errorMsg);
                    }
                });

    }
}
