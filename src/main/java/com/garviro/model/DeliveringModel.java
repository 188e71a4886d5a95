/*
 * Posts to deliver/user/delivering with a recruitId and an agentId plus the token header, and
 * relays the BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class DeliveringModel extends BaseModel<BaseResponse> {

    /**
     * params order is token, recruitId, agentId. Nothing here checks the ids, so swapping the last
     * two sends each under the other's form key.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("deliver/user/delivering")
                .addHeader("token", params[0])
                .addForm("recruitId", params[1])
                .addForm("agentId", params[2])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
