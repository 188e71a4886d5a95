package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.MyPublicSubjectList;
import com.vise.xsnow.http.a_2;

/**
 * 我的课题
 */
public class MyPublicSubjectModel extends BaseModel<MyPublicSubjectList> {
    /**
     * 我的课题
     */
    @Override
    public void request(final ResponseCallback<MyPublicSubjectList> callback) {
        // params[0] is the token and params[1] the enterpriseAccountId; no paging values are sent,
        // unlike MySubjectModel. Fewer than two entries throws ArrayIndexOutOfBoundsException.
        a_2.b("curriculum/user/listEnterpriseCurriculum")
                .b("token", params[0])
                .c("enterpriseAccountId", params[1])
                .a(new com.vise.xsnow.http.b.a_2<MyPublicSubjectList>() {
                    @Override
                    public void a(MyPublicSubjectList publicSubjectList) {
                        callback.onSuccess(publicSubjectList);
                    }

                    // Failure code and message reach the caller unchanged.
                    @Override
                    public void a(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
