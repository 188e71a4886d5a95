package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.AgentSendResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//代理公司转发--投递记录
public class AgentSendPageModel extends BaseModel<AgentSendResponse> {
    @Override
    public void execute(final ResponseCallback<AgentSendResponse> modelCallback) {
        // Needs four params in this order: token, pageNo, recruitId, rightNowState. Fewer than
        // four throws ArrayIndexOutOfBoundsException. pageSize stays fixed at 20.
        ViseHttp.b("deliver/enterprise/agentPage")
                .b("token", params[0])
                .c("pageNo", params[1])
                .c("pageSize", "20")
                .c("recruitId", params[2])
                .c("rightNowState", params[3])
                .a(new ACallback<AgentSendResponse>() {
                    @Override
                    public void onSuccess(AgentSendResponse agentSendResponse) {
                        // Passed through unchanged. The caller checks the response code.
                        modelCallback.onSuccess(agentSendResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onError(i, errorMsg);
                    }
                });
    }
}
