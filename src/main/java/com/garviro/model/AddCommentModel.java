package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//投递评论
public class AddCommentModel extends BaseModel<BaseResponse> {
    @Override
    public void execute(final ResponseCallback<BaseResponse> modelCallback) {
        // params[1] is passed on its own with no key name beside it, unlike the token. Both
        // entries must be present.
        ViseHttp.b("deliver/comment/add")
                .b("token", params[0])
                .b(params[1])
                .a(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Passed through unchanged. Checking the response code is left to the
                        // caller.
                        modelCallback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onError(i, errorMsg);
                    }
                });
    }
}
