/*
 * Fetches the user's saved address list by POST, then relays the AddressListResponse or the
 * failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.AddressListResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 查询地址列表
 */
public class QueryLocationModel extends BaseModel<AddressListResponse> {

    /**
     * 查询地址列表
     */
    @Override
    public void request(final ResponseCallback<AddressListResponse> callback) {
        // The POST carries no form fields or body. Only the token from params[0] is sent, so the
        // list returned depends on that token alone.
        ViseHttp.POST("recruit/queryLocation")
                .addHeader("token", params[0])
                .request(new com.vise.xsnow.http.callback.ACallback<AddressListResponse>() {
                    @Override
                    public void onSuccess(AddressListResponse addressListResponse) {
                        callback.onSuccess(addressListResponse);
                    }

                    // Relays the failure code and message unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
