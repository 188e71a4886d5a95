/*
 * Requests one page of recruitments for a given accountId with a POST to recruit/recruiting, and
 * relays the RecruitSelfPageResponse or error unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

public class RecruitingModel extends BaseModel<RecruitSelfPageResponse> {

    /**
     * Only three params are read: token, accountId and pageNo. pageSize is hardcoded to "20", so
     * every page asks for 20 items, and any page size a caller puts in params[3] is never read.
     */
    @Override
    public void request(final ResponseCallback<RecruitSelfPageResponse> callback) {
//        参数:token accountId pageNo pageSize 固定20
        com.vise.xsnow.http.ViseHttp.POST("recruit/recruiting")
                .tag("recruit/recruiting")
                .addHeader("token",params[0])
                .addForm("accountId",params[1])
                .addForm("pageNo",params[2])
                .addForm("pageSize","20")
                .request(new com.vise.xsnow.http.callback.ACallback<RecruitSelfPageResponse>() {
                    @Override
                    public void onSuccess(RecruitSelfPageResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
