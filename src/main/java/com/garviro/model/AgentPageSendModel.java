/*
 * Posts to recruit/pageInvited for one page, with the token header, the page number from params[1]
 * and a fixed page size, then forwards the AgentPageResponse or the failure.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.AgentPageResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//代理公司转发--已转发
public class AgentPageSendModel extends BaseModel<AgentPageResponse> {
    @Override
    public void request(final ResponseCallback<AgentPageResponse> modelCallback) {
        // Same request shape and response type as AgentPageAllModel with a different path, so a
        // caller can swap the two models without changing its params.
        ViseHttp.POST("recruit/pageInvited")
                .tag("recruit/pageInvited")
                .addHeader("token", params[0])
                .addForm("pageNo", params[1])
                .addForm("pageSize", "20")
                .request(new ACallback<AgentPageResponse>() {
                    @Override
                    public void onSuccess(AgentPageResponse agentPageResponse) {
                        modelCallback.onSuccess(agentPageResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onFailure(i, errorMsg);
                    }
                });
    }
}
