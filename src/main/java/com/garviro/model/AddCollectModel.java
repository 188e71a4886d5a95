package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

public class AddCollectModel extends BaseModel<BaseResponse> {
    @Override
    public void execute(final ResponseCallback<BaseResponse> modelCallback) {
        // params[0] is the token and params[1] the recruit id. Swapping them sends the token under
        // recruitId.
        ViseHttp.b("recruitCollect/addCollect")
                .a((Object) "recruitCollect/addCollect")
                .b("token", params[0])
                .c("recruitId", params[1])
                .a(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Forwarded without reading the response code, so deciding whether the
                        // collect took effect is up to the caller.
                        modelCallback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onError(i, errorMsg);
                    }
                });
    }
}
