package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class InappropriateModel extends BaseModel<BaseResponse> {

    @Override
    public void execute(final ResponseCallback<BaseResponse> callback) {
        // Takes four params: token, recruitId, accountId, rightNowState. rightNowState is passed
        // through as given, so the caller supplies the current state itself.
        com.vise.xsnow.http.a_2.b("deliver/enterprise/inappropriate")
                .a((Object) "deliver/enterprise/inappropriate")
                .b("token", params[0])
                .c("recruitId", params[1])
                .c("accountId", params[2])
                .c("rightNowState", params[3])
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
