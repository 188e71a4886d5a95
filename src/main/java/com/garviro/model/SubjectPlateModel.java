/*
 * Looks up course plates matching a keyword with a GET to curriculum/user/queryPlateCurriculum.
 * The token goes in a header and the keyword in the query string, the request is tagged with its
 * path, and the SubjectPlateResponse or failure is passed back unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.SubjectPlateResponse;

public class SubjectPlateModel  extends BaseModel<SubjectPlateResponse> {

    /**
     * params are token then keyword.
     */
    @Override
    public void request(final ResponseCallback<SubjectPlateResponse> callback) {
//        参数: token,keyword  搜索板块的关键字
        com.vise.xsnow.http.ViseHttp
                .GET("curriculum/user/queryPlateCurriculum")
                .tag("curriculum/user/queryPlateCurriculum")
                .addHeader("token", params[0])
                .addParam("keyword",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<SubjectPlateResponse>() {
                    // The parsed response is handed over as it is, and nothing here inspects its
                    // contents.
                    @Override
                    public void onSuccess(SubjectPlateResponse res) {
                        callback.onSuccess(res);
                    }

                    // Errors keep ViseHttp's code and message, and this class neither retries nor
                    // maps them.
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }

}
