package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

public class RecruitingModel extends BaseModel<RecruitSelfPageResponse> {

    /**
     * Only three params are read: token, accountId, pageNo. pageSize is always sent as "20", so
     * any fourth entry is ignored and every page is requested at 20.
     */
    @Override
    public void request(final ResponseCallback<RecruitSelfPageResponse> callback) {
//        参数:token accountId pageNo pageSize 固定20
        com.vise.xsnow.http.a_2.b("recruit/recruiting")
                .a((Object) "recruit/recruiting")
                .b("token",params[0])
                .c("accountId",params[1])
                .c("pageNo",params[2])
                .c("pageSize","20")
                .a(new com.vise.xsnow.http.b.a_2<RecruitSelfPageResponse>() {
                    @Override
                    public void a(RecruitSelfPageResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
