/*
 * Posts a JSON body to resume/addOrModifyExp with the token header and forwards the BaseResponse
 * or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

public class AddOrModifyWorksExpsModel extends BaseModel<BaseResponse> {
    @Override
    public void request(final ResponseCallback<BaseResponse> modelCallback) {
        // Built like AddOrModifyProjectExpsModel with only the path changed, so both take the
        // token and then the JSON text, and neither tags its request. A reply with a non-zero code
        // still comes back through onSuccess.
        ViseHttp.POST("resume/addOrModifyExp")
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
