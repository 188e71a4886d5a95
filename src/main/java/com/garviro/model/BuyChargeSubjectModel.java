package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * Needs three params: token, course id and pay password. Unlike BuyFreeSubjectModel it adds the
 * password; both forward the server's BaseResponse unchanged to callback.
 */
public class BuyChargeSubjectModel extends BaseModel<BaseResponse> {

    //原始数据，课程id,支付密码
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.a_2.b("curriculum/user/pay")
                .a("curriculum/user/page").b("token", params[0])
                .c("curriculumId", params[1]).c("password", params[2])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
