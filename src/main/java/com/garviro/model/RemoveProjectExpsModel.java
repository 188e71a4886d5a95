/*
 * Deletes one project-experience entry from the resume with a POST to resume/removeProject, and
 * relays the BaseResponse or failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class RemoveProjectExpsModel  extends BaseModel<BaseResponse> {

    /**
     * params[0] is the token header and params[1] the entry's id form field. Nothing local is
     * updated here, so any list on display stays as it was until the caller acts on onSuccess.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token,id
        com.vise.xsnow.http.ViseHttp.POST("resume/removeProject")
                .addHeader("token",params[0])
                .addForm("id",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }
}
