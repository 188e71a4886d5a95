package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * Delivers to a recruit, sending the agent id along with it.
 */
public class DeliveringModel extends BaseModel<BaseResponse> {

    @Override
    public void execute(final ResponseCallback<BaseResponse> callback) {
        // Needs three params: token, recruitId, agentId. If the ids are swapped, each goes under
        // the wrong key and nothing here catches it.
        com.vise.xsnow.http.a_2.b("deliver/user/delivering")
                .b("token", params[0])
                .c("recruitId", params[1])
                .c("agentId", params[2])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
