/*
 * Posts to the same course pay endpoint as the charged purchase but sends only the course id, with
 * no password, plus the token. The BaseResponse or the failure goes to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class BuyFreeSubjectModel extends BaseModel<BaseResponse> {

    //原始数据，课程id
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Reads only params[0] and params[1], so a third entry is ignored.
        com.vise.xsnow.http.ViseHttp.POST("curriculum/user/pay")
                .tag("curriculum/user/page").addHeader("token", params[0])
                .addForm("curriculumId", params[1])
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
