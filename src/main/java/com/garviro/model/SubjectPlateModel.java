package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.SubjectPlateResponse;
import com.vise.xsnow.http.h.c;

public class SubjectPlateModel  extends BaseModel<SubjectPlateResponse> {

    /**
     * params are token then keyword. The request is made through a cast to c, which fails at run
     * time with ClassCastException if the chain yields another type.
     */
    @Override
    public void request(final ResponseCallback<SubjectPlateResponse> callback) {
//        参数: token,keyword  搜索板块的关键字
        c httpRequest = (c) com.vise.xsnow.http.a_2
                .a("curriculum/user/queryPlateCurriculum")
                .a((Object) "curriculum/user/queryPlateCurriculum")
                .b("token", params[0])
                .a("keyword",params[1]);

        httpRequest.a(new com.vise.xsnow.http.b.a_2<SubjectPlateResponse>() {
            @Override
            public void a(SubjectPlateResponse res) {
                callback.onSuccess(res);
            }

            @Override
            public void a(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }

}
