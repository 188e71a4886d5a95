/*
 * Searches the talent pool by posting a recruit id, recruit type, keyword, education and
 * experience filters and a page number with the token. The ResumeConditionSearchRes or the failure
 * is relayed to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.ResumeConditionSearchRes;

public class ChooseTalentModel extends BaseModel<ResumeConditionSearchRes> {

    @Override
    public void request(final ResponseCallback<ResumeConditionSearchRes> callback) {
        // Uses params[0] to params[6] in a fixed order, and pageSize is always sent as 20.
        com.vise.xsnow.http.ViseHttp.POST("talentPool/talentPool").addHeader("token", params[0])
                .addForm("recruitId", params[1]).addForm("recruitTypeId", params[2])
                .addForm("keyword", params[3]).addForm("edu", params[4])
                .addForm("exp", params[5]).addForm("pageNo", params[6])
                .addForm("pageSize", "20").request(new com.vise.xsnow.http.callback.ACallback<ResumeConditionSearchRes>() {
            @Override
            public void onSuccess(ResumeConditionSearchRes response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
