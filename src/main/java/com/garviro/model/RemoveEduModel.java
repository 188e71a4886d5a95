/*
 * Deletes one education entry from the resume by POSTing its id to resume/removeEdu, then forwards
 * the generic BaseResponse or error unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class RemoveEduModel   extends BaseModel<BaseResponse> {

    /**
     * The id in params[1] is sent as given, with no local check that it exists. Any problem with
     * it surfaces only through the callback.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token   id 教育经历id
        com.vise.xsnow.http.ViseHttp.POST("resume/removeEdu")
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
