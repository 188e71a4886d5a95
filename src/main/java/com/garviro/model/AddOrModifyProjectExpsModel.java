/*
 * Posts a JSON body to resume/addOrModifyProjiect with the token header and forwards the
 * BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//编辑项目经验
public class AddOrModifyProjectExpsModel extends BaseModel<BaseResponse> {
    @Override
    public void request(final ResponseCallback<BaseResponse> modelCallback) {
        // params[0] is the token and params[1] the ready-made JSON body. With fewer than two
        // entries, the array access throws before request is called.
        ViseHttp.POST("resume/addOrModifyProjiect")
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
