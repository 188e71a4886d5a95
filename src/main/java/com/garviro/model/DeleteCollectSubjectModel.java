/*
 * Removes a collected course by posting its curriculumId with the token header, tags the request
 * with its own path, and relays the BaseResponse or the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class DeleteCollectSubjectModel extends BaseModel<BaseResponse> {

    //原始参数，课程id
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // params[1] is the course id. A failure passes its code and message to onFailure
        // unchanged.
        com.vise.xsnow.http.ViseHttp.POST("curriculum/user/collect/deleteCollect")
                .tag("curriculum/user/collect/deleteCollect").addHeader("token", params[0])
                .addForm("curriculumId", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
