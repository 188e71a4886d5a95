/*
 * Fetches one page by posting to recruit/agentPage with the token header, the page number and a
 * fixed page size, then forwards the AgentPageResponse or the failure.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.AgentPageResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//代理公司转发--所有职位
public class AgentPageAllModel extends BaseModel<AgentPageResponse> {

    @Override
    public void request(final ResponseCallback<AgentPageResponse> modelCallback)
    {
        // Only the page number comes from the caller, as params[1]. pageSize is always sent as 20,
        // so asking for page 3 still sends pageSize 20, and no other size can be requested through
        // this model.
        ViseHttp.POST("recruit/agentPage")
                .tag("recruit/agentPage")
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
