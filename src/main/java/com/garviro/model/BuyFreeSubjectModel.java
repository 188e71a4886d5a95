package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * Builds the same request as BuyChargeSubjectModel without the password key, so only params[0] and
 * params[1] are read and any extra entries are ignored.
 */
public class BuyFreeSubjectModel extends BaseModel<BaseResponse> {

    //原始数据，课程id
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.a_2.b("curriculum/user/pay")
                .a("curriculum/user/page").b("token", params[0])
                .c("curriculumId", params[1])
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
