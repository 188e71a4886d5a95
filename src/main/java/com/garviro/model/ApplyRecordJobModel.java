/*
 * Fetches one page of delivery records by posting form fields, then hands the parsed
 * ApplyRecordResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.applyrecord.ApplyRecordResponse;

public class ApplyRecordJobModel extends BaseModel<ApplyRecordResponse> {

    //原始数据 ,pageNo页数 , pageSize 每页大小 ,rightNowState 不确定的字段
    @Override
    public void request(final ResponseCallback<ApplyRecordResponse> callback) {
        // Reads four params in order: the token header, then pageNo, pageSize and rightNowState as
        // form fields. All four must be present, or the indexing throws before the request starts.
        com.vise.xsnow.http.ViseHttp.POST("deliver/user/page")
                .addHeader("token", params[0]).addForm("pageNo", params[1])
                .addForm("pageSize", params[2]).addForm("rightNowState", params[3])
                .request(new com.vise.xsnow.http.callback.ACallback<ApplyRecordResponse>() {
                    @Override
                    public void onSuccess(ApplyRecordResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
