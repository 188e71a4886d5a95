/*
 * Removes a collected plate by posting its plateId with the token header, the reverse of
 * CollectPlateModel, and relays the BaseResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class DeleteCollectPlateModel extends BaseModel<BaseResponse> {

    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Only params[0] and params[1] are read.
        com.vise.xsnow.http.ViseHttp.POST("policy/user/removeCollectPlate").addHeader("token", params[0])
                .addForm("plateId", params[1]).request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
