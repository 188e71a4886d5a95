package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.ViewBalanceResponse;

/**
 * Calls account/viewBalance with only the token in params[0]. It is sent as a POST rather than a
 * GET, and results pass straight to the callback.
 */
public class ViewBalanceModel extends BaseModel<ViewBalanceResponse> {

    @Override
    public void request(final ResponseCallback<ViewBalanceResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("account/viewBalance")
                .addHeader("token", params[0])
                .request(new com.vise.xsnow.http.callback.ACallback<ViewBalanceResponse>() {
                    @Override
                    public void onSuccess(ViewBalanceResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });

    }
}
