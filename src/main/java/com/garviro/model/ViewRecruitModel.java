package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.ViewRecruitResponse;
import com.vise.xsnow.http.h.c;

public class ViewRecruitModel extends BaseModel<ViewRecruitResponse> {

    @Override
    public void request(final ResponseCallback<ViewRecruitResponse> callback) {
        // Here the caller supplies the page size. params must hold token, recruitId, pageNo and
        // pageSize at indexes 0 to 3, or indexing throws ArrayIndexOutOfBoundsException.
        c web = com.vise.xsnow.http.a_2.a("deliver/enterprise/viewRecruit")
                // tags the request with its path
                .a((Object) "deliver/enterprise/viewRecruit")
                .b("token", params[0])
                .a("recruitId", params[1])
                .a("pageNo", params[2])
                .a("pageSize", params[3]);
        web.a(new com.vise.xsnow.http.b.a_2<ViewRecruitResponse>() {
            @Override
            public void a(ViewRecruitResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFail(errCode, errMsg);
            }
        });
    }
}
