/*
 * Lists the curriculum entries of one enterprise account by POST, then relays the
 * MyPublicSubjectList or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.MyPublicSubjectList;
import com.vise.xsnow.http.ViseHttp;

/**
 * 我的课题
 */
public class MyPublicSubjectModel extends BaseModel<MyPublicSubjectList> {
    /**
     * 我的课题
     */
    @Override
    public void request(final ResponseCallback<MyPublicSubjectList> callback) {
        // params[0] becomes the token header and params[1] the enterpriseAccountId form field. No
        // paging fields are sent, so the server's reply is the whole list this request gets back.
        ViseHttp.POST("curriculum/user/listEnterpriseCurriculum")
                .addHeader("token", params[0])
                .addForm("enterpriseAccountId", params[1])
                .request(new com.vise.xsnow.http.callback.ACallback<MyPublicSubjectList>() {
                    @Override
                    public void onSuccess(MyPublicSubjectList publicSubjectList) {
                        callback.onSuccess(publicSubjectList);
                    }

                    // Forwards the failure code and message to onFailure unchanged.
                    @Override
                    public void onFail(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
