/*
 * Posts to deliver/enterprise/agentPage for one page of AgentSendResponse, with form fields taken
 * from params, then forwards the result or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.AgentSendResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//代理公司转发--投递记录
public class AgentSendPageModel extends BaseModel<AgentSendResponse> {
    @Override
    public void request(final ResponseCallback<AgentSendResponse> modelCallback) {
        // The params order is token, pageNo, recruitId, rightNowState, four entries in all, while
        // pageSize is fixed at 20. All values are sent as the strings given, and this request
        // carries no tag.
        ViseHttp.POST("deliver/enterprise/agentPage")
                .addHeader("token", params[0])
                .addForm("pageNo", params[1])
                .addForm("pageSize", "20")
                .addForm("recruitId", params[2])
                .addForm("rightNowState", params[3])
                .request(new ACallback<AgentSendResponse>() {
                    @Override
                    public void onSuccess(AgentSendResponse agentSendResponse) {
                        modelCallback.onSuccess(agentSendResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onFailure(i, errorMsg);
                    }
                });
    }
}
