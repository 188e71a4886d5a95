package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class JobIntentionModel extends BaseModel<BaseResponse> {

    @Override
    public void execute(final ResponseCallback<BaseResponse> callback) {
        // params[1] goes whole into the one-argument .b, with no key name, so the caller builds
        // its content. The token is params[0].
        com.vise.xsnow.http.a_2.b("resume/jobIntention")
                .b("token", params[0])
                .b(params[1])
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
