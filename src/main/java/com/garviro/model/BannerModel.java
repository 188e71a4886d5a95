package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BannerResponse;

/**
 * Only params[0] is read, as the token. The endpoint path appears in two calls of the chain; keep
 * both strings identical when it changes.
 */
public class BannerModel extends BaseModel<BannerResponse> {

    //token原始数据
    @Override
    public void request(final ResponseCallback<BannerResponse> callback) {
        (com.vise.xsnow.http.a_2.a("recruit/banner/listHomeBanner")
                .a("recruit/banner/listHomeBanner")
                .b("token", params[0]))
                .a(new com.vise.xsnow.http.b.a_2<BannerResponse>() {
                    @Override
                    public void a(BannerResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
