package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.a_2;

/**
 * 修改企业简介页面
 */
public class ModifyEnterpriseModel extends BaseModel<BaseResponse> {
    /**
     * 修改企业简介请求
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Expects params as token, icon, intro, envs; the fourth value goes under "envs", not
        // "advs" as in ModifyAgentModel. Fewer than four entries throws
        // ArrayIndexOutOfBoundsException.
        a_2.b("account/modifyEnterprise")
                .b("token", params[0])
                .c("icon", params[1])
                .c("intro", params[2])
                .c("envs", params[3])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
