/*
 * Posts to deliver/comment/add with the token header and a JSON body, then forwards the
 * BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//投递评论
public class AddCommentModel extends BaseModel<BaseResponse> {
    @Override
    public void request(final ResponseCallback<BaseResponse> modelCallback) {
        // params[1] is sent as the request body as given, so the caller must pass JSON text that
        // is already built. This chain has no tag step.
        ViseHttp.POST("deliver/comment/add")
                .addHeader("token", params[0])
                .setJson(params[1])
                .request(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        modelCallback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onFailure(i, errorMsg);
                    }
                });
    }
}
