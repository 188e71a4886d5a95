package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.applyrecord.SendDetailResponse;
import com.vise.xsnow.http.h.c;

public class RecruitStateModel  extends BaseModel<SendDetailResponse> {

    /**
     * params are token then recruitId; entries past index 1 are not read.
     */
    @Override
    public void request(final ResponseCallback<SendDetailResponse> callback) {
//        参数:token,recruitId
        c httpRequest = (c) com.vise.xsnow.http.a_2
                .a("deliver/user/listRecruitDeliverState")
                .a((Object) "deliver/user/listRecruitDeliverState")
                .b("token", params[0])
                .a("recruitId",params[1]);

        // The cast above is checked at run time; if the chain yields something other than a c, a
        // ClassCastException is thrown before this callback is attached.
        httpRequest.a(new com.vise.xsnow.http.b.a_2<SendDetailResponse>() {
            @Override
            public void a(SendDetailResponse res) {
                callback.onSuccess(res);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
