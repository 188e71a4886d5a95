/*
 * Fetches one page of the user's collected curricula with a GET on curriculum/user/collect/page.
 * It sends params[0] as the token header and params[1] as the pageNo parameter. The page size is
 * fixed at 20 here rather than taken from params. The library's success result, or its error code
 * and message, are handed unchanged to the caller's ResponseCallback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.QueryCurriculumResponse;

public class UserCollectSubjectModel extends BaseModel<QueryCurriculumResponse> {

    @Override
    public void request(final ResponseCallback<QueryCurriculumResponse> callback) {
        com.vise.xsnow.http.ViseHttp.GET("curriculum/user/collect/page")
                // tags the request with its path
                .tag("curriculum/user/collect/page")
                .addHeader("token", params[0])
                .addParam("pageNo", params[1])
                .addParam("pageSize", "20")
                .request(new com.vise.xsnow.http.callback.ACallback<QueryCurriculumResponse>() {
                    @Override
                    public void onSuccess(QueryCurriculumResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
