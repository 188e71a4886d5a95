/*
 * Requests one page of resume entries for a recruitId with a POST to deliver/enterprise/page,
 * tagged with that path, and forwards the ResumeListResponse or error unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.ResumeListResponse;

public class ResumeListModel extends BaseModel<ResumeListResponse> {

    /**
     * Five params are read by position: the token header, then recruitId, pageNo, pageSize and the
     * rightNowState filter status as form fields. Because the filter is the fifth entry, a
     * four-entry array throws ArrayIndexOutOfBoundsException before sending.
     */
    @Override
    public void request(final ResponseCallback<ResumeListResponse> callback) {
//        参 数: token   recruitId  pageNo  pageSize  rightNowState 筛选条件状态码
        com.vise.xsnow.http.ViseHttp.POST("deliver/enterprise/page")
                .tag("deliver/enterprise/page")
                .addHeader("token",params[0])
                .addForm("recruitId",params[1])
                .addForm("pageNo",params[2])
                .addForm("pageSize",params[3])
                .addForm("rightNowState",params[4])
                .request(new com.vise.xsnow.http.callback.ACallback<ResumeListResponse>() {
                    @Override
                    public void onSuccess(ResumeListResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
