package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class JobIntentionModel extends BaseModel<BaseResponse> {

    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[1] goes whole into the one-argument .setJson, with no key name, so the caller builds
        // its content. The token is params[0].
        com.vise.xsnow.http.ViseHttp.POST("resume/jobIntention")
                .addHeader("token", params[0])
                .setJson(params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
