/*
 * Looks up a mobile number for an account by POSTing to account/queryMobile and handing the
 * ViseHttp outcome to the caller's ResponseCallback without changing it.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class QueryMobileModel extends BaseModel<BaseResponse> {

    /**
     * params[0] is sent as the token header and params[1] as the account form field, so params
     * needs at least two entries or indexing throws before any request goes out.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数:token,account  查询手机号
        com.vise.xsnow.http.ViseHttp.POST("account/queryMobile")
                .addHeader("token",params[0])
                .addForm("account",params[1])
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
