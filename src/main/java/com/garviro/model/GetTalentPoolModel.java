/*
 * Queries one page of the talent pool by POST, sending the page number and filters as form fields
 * and returning a TalentPoolResponse. The page size is fixed at 20.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.TalentPoolResponse;

/**
 * 获取人才库
 */

public class GetTalentPoolModel extends BaseModel<TalentPoolResponse> {

    /**
     * params order is token, pageNo, edu, exp, keyword, so five entries are required. Each value
     * is sent as given, and nothing here drops empty filters.
     */
    @Override
    public void request(final ResponseCallback<TalentPoolResponse> callback) {
        com.vise.xsnow.http.ViseHttp.POST("talentPool/queryTalentPool")
                .addHeader("token", params[0])
                .addForm("pageNo", params[1])
                .addForm("pageSize", "20")
                .addForm("edu", params[2])
                .addForm("exp", params[3])
                .addForm("keyword", params[4])
                .request(new com.vise.xsnow.http.callback.ACallback<TalentPoolResponse>() {
                    @Override
                    public void onSuccess(TalentPoolResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                });
    }
}
