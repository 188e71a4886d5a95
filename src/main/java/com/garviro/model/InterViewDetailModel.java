package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.InterViewDetailResponse;

/**
 * 面试详情 根据邀请状态id
 */

public class InterViewDetailModel extends BaseModel<InterViewDetailResponse> {

    @Override
    public void execute(final ResponseCallback<InterViewDetailResponse> callback) {
        // Same response type as EmployInfoModel but a different path. Per the class doc, params[1]
        // here is the invite state id, not the interview id.
        com.vise.xsnow.http.a_2.b("deliver/user/interviewInfo")
                .a((Object) "deliver/user/interviewInfo")
                .b("token", params[0])
                .c("id", params[1])
                .a(new com.vise.xsnow.http.b.a_2<InterViewDetailResponse>() {
                    @Override
                    public void a(InterViewDetailResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
