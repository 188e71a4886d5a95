/*
 * Searches the talent pool by mobile and title with a POST to talentPool/search, and relays the
 * SearchTalentResponse or error to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.SearchTalentResponse;

public class SearchTalentModel  extends BaseModel<SearchTalentResponse> {

    /**
     * Both filters are always added as form fields from params[1] and params[2]. Nothing here
     * drops a filter the caller left empty.
     */
    @Override
    public void request(final ResponseCallback<SearchTalentResponse> callback) {
//        参数:token  mobile title
        com.vise.xsnow.http.ViseHttp.POST("talentPool/search")
                .addHeader("token",params[0])
                .addForm("mobile",params[1])
                .addForm("title",params[2])
                .request(new com.vise.xsnow.http.callback.ACallback<SearchTalentResponse>() {
                    @Override
                    public void onSuccess(SearchTalentResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }
}
