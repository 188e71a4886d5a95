/*
 * Searches resumes by a set of conditions, POSTing a JSON body to resume/conditionSearch and
 * returning the ResumeConditionSearchRes or failure unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.ResumeConditionSearchRes;

public class ResumeConditionSearchModel extends BaseModel<ResumeConditionSearchRes> {

    /**
     * The query conditions arrive pre-serialized in params[1] and go out as the JSON body. No
     * paging fields are added here, so any paging values have to be part of that JSON string.
     */
    @Override
    public void request(final ResponseCallback<ResumeConditionSearchRes> callback) {
//        参数: token,查询条件(请求体)
        com.vise.xsnow.http.ViseHttp.POST("resume/conditionSearch")
                .addHeader("token", params[0])
                .setJson(params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<ResumeConditionSearchRes>() {
                    @Override
                    public void onSuccess(ResumeConditionSearchRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
