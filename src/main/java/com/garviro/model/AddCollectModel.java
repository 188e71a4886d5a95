/*
 * Posts to recruitCollect/addCollect with the token header and a recruitId form field, then passes
 * the BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

public class AddCollectModel extends BaseModel<BaseResponse> {
    @Override
    public void request(final ResponseCallback<BaseResponse> modelCallback) {
        // No response code is checked here, so a reply with a non-zero code still arrives through
        // onSuccess. The caller must check getCode itself, as WebExplainPresenter does with its
        // own models.
        ViseHttp.POST("recruitCollect/addCollect")
                .tag("recruitCollect/addCollect")
                .addHeader("token", params[0])
                .addForm("recruitId", params[1])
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
