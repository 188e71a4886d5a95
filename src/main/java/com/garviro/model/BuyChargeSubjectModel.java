/*
 * Pays for a course by posting its id and the payment password with the token, then relays the
 * BaseResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class BuyChargeSubjectModel extends BaseModel<BaseResponse> {

    //原始数据，课程id,支付密码
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params must hold the token, curriculumId and password in that order, at indices 0 to 2.
        // Any missing entry throws before sending.
        com.vise.xsnow.http.ViseHttp.POST("curriculum/user/pay")
                .tag("curriculum/user/page").addHeader("token", params[0])
                .addForm("curriculumId", params[1]).addForm("password", params[2])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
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
