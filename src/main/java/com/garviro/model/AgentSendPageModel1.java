package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.AgentSendResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//代理公司转发--邀约记录
public class AgentSendPageModel1 extends BaseModel<AgentSendResponse> {
    @Override
    public void execute(final ResponseCallback<AgentSendResponse> modelCallback) {
        // Same keys and param order as AgentSendPageModel, but built with a(...) where that model
        // uses c(...). A change to one is not carried over to the other.
        ViseHttp.a("talentsInvite/pageInvite")
                .b("token", params[0])
                .a("pageNo", params[1])
                .a("pageSize", "20")
                .a("recruitId", params[2])
                .a("rightNowState", params[3])
                .a(new ACallback<AgentSendResponse>() {
                    @Override
                    public void onSuccess(AgentSendResponse agentSendResponse) {
                        // Forwarded unchanged, with the same response type as AgentSendPageModel.
                        modelCallback.onSuccess(agentSendResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onError(i, errorMsg);
                    }
                });
    }
}
