package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.JobDetailResponse;

public class RecruitDetailModel  extends BaseModel<JobDetailResponse> {

    /**
     * params must be ordered token, recruitId; only the first two entries are read.
     */
    @Override
    public void request(final ResponseCallback<JobDetailResponse> callback) {
//        参数: token,recruitId
        com.vise.xsnow.http.a_2.b("recruit/detail")
                .b("token",params[0])
                .c("recruitId",params[1])
                .a(new com.vise.xsnow.http.b.a_2<JobDetailResponse>() {
                    @Override
                    public void a(JobDetailResponse response) {
                        // The response is handed on as received, with no null or status check
                        // here.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
