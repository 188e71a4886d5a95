/*
 * Deletes one work-experience entry with a POST to resume/removeExp, and forwards the BaseResponse
 * or error unchanged to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class RemoveWorksExpsModel extends BaseModel<BaseResponse> {

    /**
     * The token comes from params[0] as a header and the id from params[1] as a form field. If the
     * second entry is missing, an ArrayIndexOutOfBoundsException is thrown before anything is
     * sent.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token,id  工作经验id
        com.vise.xsnow.http.ViseHttp.POST("resume/removeExp")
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
