package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.AgentPageResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//代理公司转发--已转发
public class AgentPageSendModel extends BaseModel<AgentPageResponse> {
    @Override
    public void execute(final ResponseCallback<AgentPageResponse> modelCallback) {
        // Same paging as AgentPageAllModel, fixed at 20 per page, with the page number taken from
        // params[1] as given.
        ViseHttp.b("recruit/pageInvited")
                .a((Object) "recruit/pageInvited")
                .b("token", params[0])
                .c("pageNo", params[1])
                .c("pageSize", "20")
                .a(new ACallback<AgentPageResponse>() {
                    @Override
                    public void onSuccess(AgentPageResponse agentPageResponse) {
                        // Forwarded unchanged. The caller checks the response code and decides
                        // whether more pages remain.
                        modelCallback.onSuccess(agentPageResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onError(i, errorMsg);
                    }
                });
    }
}
