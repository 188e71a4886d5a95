package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

public class RecvPageModel extends BaseModel<RecruitSelfPageResponse> {

    /**
     * params are token, pageNo, pageSize in that order; no id is sent besides the token. The path
     * is also passed as an Object, and that cast selects a different overload than the String
     * call.
     */
    @Override
    public void request(final ResponseCallback<RecruitSelfPageResponse> callback) {
//        参数: token,pageNo,pageSize
        com.vise.xsnow.http.a_2.b("recruit/recvPage")
                .a((Object) "recruit/recvPage")
                .b("token",params[0])
                .c("pageNo",params[1])
                .c("pageSize",params[2])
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
