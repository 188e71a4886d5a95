package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.study.entity.BriefDetailResponse;

/**
 * Needs params[0] for the token and params[1] for newsId; there is no length check, so a missing
 * entry throws ArrayIndexOutOfBoundsException and no callback fires.
 */
public class BriefDetailModel extends BaseModel<BriefDetailResponse> {

    @Override
    public void request(final ResponseCallback<BriefDetailResponse> callback) {
        (com.vise.xsnow.http.a_2.a("policy/user/briefDetail")
                .b("token", params[0])
                .a("newsId", params[1]))
                .a(new com.vise.xsnow.http.b.a_2<BriefDetailResponse>() {
                    @Override
                    public void a(BriefDetailResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
