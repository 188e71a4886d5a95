/*
 * Posts to cert/accountCert with the token as a header and title and certNo as form fields, then
 * passes the parsed BaseResponse or the failure straight to the caller's callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

public class AccountCerModel extends BaseModel<BaseResponse> {
    @Override
    public void request(final ResponseCallback<BaseResponse> modelCallback) {
        // params needs at least three entries, in the order token, title, certNo. A shorter array
        // throws ArrayIndexOutOfBoundsException before request is called.
        ViseHttp.POST("cert/accountCert")
                .tag("cert/accountCert")
                .addHeader("token", params[0])
                .addForm("title", params[1])
                .addForm("certNo", params[2])
                .request(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse certResponse) {
                        modelCallback.onSuccess(certResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onFailure(i, errorMsg);
                    }
                });
    }
}
