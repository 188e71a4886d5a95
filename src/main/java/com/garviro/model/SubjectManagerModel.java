/*
 * Requests one page of the course list with a GET to curriculum/user/pageManageSelf, tagged with
 * that path, and forwards the SubjectManagerResponse or failure unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.SubjectManagerResponse;

public class SubjectManagerModel  extends BaseModel<SubjectManagerResponse> {

    /**
     * Because this is a GET, pageNo goes into the query string through addParam. pageSize is fixed
     * at "20", so only params[0] and params[1] are read and any extra entries are ignored.
     */
    @Override
    public void request(final ResponseCallback<SubjectManagerResponse> callback) {
//        参数: token ,pageNo ,pageSize 固定20
        com.vise.xsnow.http.ViseHttp
                .GET("curriculum/user/pageManageSelf")
                .tag("curriculum/user/pageManageSelf")
                .addHeader("token", params[0])
                .addParam("pageNo",params[1])
                .addParam("pageSize","20")
                .request(new com.vise.xsnow.http.callback.ACallback<SubjectManagerResponse>() {
                    @Override
                    public void onSuccess(SubjectManagerResponse res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }

}
