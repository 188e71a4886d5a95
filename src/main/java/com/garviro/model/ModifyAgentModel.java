/*
 * Posts edits to an agent profile, namely the icon, intro and advs fields, under the user's token,
 * then relays the server's BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 修改代理
 */
public class ModifyAgentModel extends BaseModel<BaseResponse> {
    /**
     * 修改代理请求
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Reads params[0] through params[3] in that order. A params array with fewer than four
        // entries throws ArrayIndexOutOfBoundsException before any request is sent.
        ViseHttp.POST("account/modifyAgent")
                .addHeader("token", params[0])
                .addForm("icon", params[1])
                .addForm("intro", params[2])
                .addForm("advs", params[3])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    // The code and message go to the caller untouched, so any error text shown
                    // comes from the server or the HTTP layer.
                    @Override
                    public void onFail(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
