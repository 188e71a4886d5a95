package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

public class RecruitSelfPageModel extends BaseModel<RecruitSelfPageResponse> {

    /**
     * Four positional params: token, state, pageNo, pageSize. Unlike RecruitingModel, the page
     * size comes from the caller, so paging math must use the value passed in.
     */
    @Override
    public void request(final ResponseCallback<RecruitSelfPageResponse> callback) {
//        参数: token,state,pageNo,pageSize
        com.vise.xsnow.http.a_2.b("recruit/selfPage")
                .b("token",params[0])
                .c("state",params[1])
                .c("pageNo",params[2])
                .c("pageSize",params[3])
                .a(new com.vise.xsnow.http.b.a_2<RecruitSelfPageResponse>() {
                    @Override
                    public void a(RecruitSelfPageResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        // Failures reach the caller unchanged; nothing is retried here.
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
