package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.SubjectManagerResponse;
import com.vise.xsnow.http.h.c;

public class SubjectManagerModel  extends BaseModel<SubjectManagerResponse> {

    /**
     * params are token then pageNo. pageSize is always "20", so paging math must use 20, not a
     * caller value.
     */
    @Override
    public void request(final ResponseCallback<SubjectManagerResponse> callback) {
//        参数: token ,pageNo ,pageSize 固定20
        c httpRequest = (c) com.vise.xsnow.http.a_2
                .a("curriculum/user/pageManageSelf")
                .a((Object) "curriculum/user/pageManageSelf")
                .b("token", params[0])
                .a("pageNo",params[1])
                .a("pageSize","20");

        // The cast to c above is checked at run time; a different builder type throws
        // ClassCastException before this callback is attached.
        httpRequest.a(new com.vise.xsnow.http.b.a_2<SubjectManagerResponse>() {
            @Override
            public void a(SubjectManagerResponse res) {
                callback.onSuccess(res);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }

}
