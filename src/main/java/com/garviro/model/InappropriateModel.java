/*
 * Posts to deliver/enterprise/inappropriate for one account on one recruitment, sending a
 * rightNowState value along with the ids. The request is tagged with its own path.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class InappropriateModel extends BaseModel<BaseResponse> {

    /**
     * Four params entries are required, in the order token, recruitId, accountId, rightNowState.
     * rightNowState is sent as the caller's string, without checks here.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("deliver/enterprise/inappropriate")
                .tag("deliver/enterprise/inappropriate")
                .addHeader("token", params[0])
                .addForm("recruitId", params[1])
                .addForm("accountId", params[2])
                .addForm("rightNowState", params[3])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
