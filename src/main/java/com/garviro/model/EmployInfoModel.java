package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.InterViewDetailResponse;

/**
 * 面试详情 根据id(面试id)
 */

public class EmployInfoModel extends BaseModel<InterViewDetailResponse> {

    @Override
    public void execute(final ResponseCallback<InterViewDetailResponse> callback) {
        // The path is written twice, here and as the Object argument below, so change both
        // together. params[1] is the interview id.
        com.vise.xsnow.http.a_2.b("deliver/user/interviewEmployInfo")
                .a((Object) "deliver/user/interviewEmployInfo")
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
