/*
 * Searches recruitments with a JSON query POSTed to recruit/search. Results come back as the same
 * RecruitSelfPageResponse type used by RecruitSelfPageModel and RecruitingModel.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

public class SearchModel extends BaseModel<RecruitSelfPageResponse> {

    /**
     * params[1] is sent unparsed as the JSON body, so its structure is defined entirely by the
     * caller. The token from params[0] goes as a header.
     */
    @Override
    public void request(final ResponseCallback<RecruitSelfPageResponse> callback) {
//        参数:token,查询条件(请求体)
        com.vise.xsnow.http.ViseHttp.POST("recruit/search")
                .addHeader("token",params[0])
                .setJson(params[1])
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
