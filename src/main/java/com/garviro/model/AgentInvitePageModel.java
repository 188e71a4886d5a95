package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.AgentSendResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//代理公司转发--邀约记录
public class AgentInvitePageModel extends BaseModel<AgentSendResponse> {
    @Override
    public void request(final ResponseCallback<AgentSendResponse> modelCallback) {
        // Same keys and param order as AgentSendPageModel, but built with addParam(...) where that model
        // uses addForm(...). A change to one is not carried over to the other.
        ViseHttp.GET("talentsInvite/pageInvite")
                .addHeader("token", params[0])
                .addParam("pageNo", params[1])
                .addParam("pageSize", "20")
                .addParam("recruitId", params[2])
                .addParam("rightNowState", params[3])
                .request(new ACallback<AgentSendResponse>() {
                    @Override
                    public void onSuccess(AgentSendResponse agentSendResponse) {
                        // Forwarded unchanged, with the same response type as AgentSendPageModel.
                        modelCallback.onSuccess(agentSendResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onFailure(i, errorMsg);
                    }
                });
    }
}
