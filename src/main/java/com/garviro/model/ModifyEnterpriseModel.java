/*
 * Posts edits to an enterprise profile, namely the icon, intro and envs fields, under the user's
 * token, then relays the BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 修改企业简介页面
 */
public class ModifyEnterpriseModel extends BaseModel<BaseResponse> {
    /**
     * 修改企业简介请求
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Same shape as ModifyAgentModel except for the path and the fourth field, which is named
        // envs here and advs there. The four params are read in order, and a shorter array throws
        // before sending.
        ViseHttp.POST("account/modifyEnterprise")
                .addHeader("token", params[0])
                .addForm("icon", params[1])
                .addForm("intro", params[2])
                .addForm("envs", params[3])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    // Passes the failure code and message to onFailure unchanged.
                    @Override
                    public void onFail(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
