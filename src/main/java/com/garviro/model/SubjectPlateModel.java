package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.SubjectPlateResponse;
import com.vise.xsnow.http.request.GetRequest;

public class SubjectPlateModel  extends BaseModel<SubjectPlateResponse> {

    /**
     * params are token then keyword. The request is made through a cast to GetRequest, which fails at run
     * time with ClassCastException if the chain yields another type.
     */
    @Override
    public void request(final ResponseCallback<SubjectPlateResponse> callback) {
//        参数: token,keyword  搜索板块的关键字
        GetRequest httpRequest = (GetRequest) com.vise.xsnow.http.ViseHttp
                .GET("curriculum/user/queryPlateCurriculum")
                .tag((Object) "curriculum/user/queryPlateCurriculum")
                .addHeader("token", params[0])
                .addParam("keyword",params[1]);

        httpRequest.request(new com.vise.xsnow.http.callback.ACallback<SubjectPlateResponse>() {
            @Override
            public void onSuccess(SubjectPlateResponse res) {
                callback.onSuccess(res);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }

}
