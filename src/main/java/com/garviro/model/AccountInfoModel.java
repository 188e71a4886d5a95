/*
 * Posts to account/info with the token header and an accountId form field, then hands the parsed
 * AccountInfoResponse, or the failure, to the caller's callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//账号信息
public class AccountInfoModel extends BaseModel<AccountInfoResponse> {
    @Override
    public void request(final ResponseCallback<AccountInfoResponse> modelCallback) {
        // params[0] is the token and params[1] the account id. The response is passed on without
        // any check of its contents, so whatever the server sends arrives through onSuccess.
        ViseHttp.POST("account/info")
                .tag("account/info")
                .addHeader("token", params[0])
                .addForm("accountId", params[1])
                .request(new ACallback<AccountInfoResponse>() {
                    @Override
                    public void onSuccess(AccountInfoResponse accountInfoResponse) {
                        modelCallback.onSuccess(accountInfoResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        // The failure code and message reach the caller unchanged through onFailure.
                        modelCallback.onFailure(i, errorMsg);
                    }
                });
    }
}
