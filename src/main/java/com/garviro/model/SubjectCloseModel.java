/*
 * Sends a curriculumId to curriculum/user/close in a POST, and passes the BaseResponse or failure
 * on to the caller's callback unchanged.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class SubjectCloseModel  extends BaseModel<BaseResponse> {

    /**
     * params are token then curriculumId. The path is also given as an Object, as the request tag.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
//        参数: token     curriculumId-课程id
        com.vise.xsnow.http.ViseHttp.POST("curriculum/user/close")
                .tag("curriculum/user/close")
                .addHeader("token",params[0])
                .addForm("curriculumId",params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    // Success is forwarded with whatever the BaseResponse contains, and no status
                    // fields inside it are inspected here.
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    // The library's error code and message reach callback.onFailure untouched, so
                    // callers can branch on the same codes ViseHttp reports.
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }
}
