package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.applyrecord.ApplyRecordResponse;

/**
 * Uses params[0] to params[3] by position, with the server keys fixed here, so callers must keep
 * that order; fewer than four entries throws ArrayIndexOutOfBoundsException.
 */
public class ApplyRecordJobModel extends BaseModel<ApplyRecordResponse> {

    //原始数据 ,pageNo页数 , pageSize 每页大小 ,rightNowState 不确定的字段
    @Override
    public void request(final ResponseCallback<ApplyRecordResponse> callback) {
        com.vise.xsnow.http.a_2.b("deliver/user/page")
                .b("token", params[0]).c("pageNo", params[1])
                .c("pageSize", params[2]).c("rightNowState", params[3])
                .a(new com.vise.xsnow.http.b.a_2<ApplyRecordResponse>() {
                    @Override
                    public void a(ApplyRecordResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
