/*
 * Loads the home page banner list by GET with the token header and forwards the BannerResponse or
 * the failure to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BannerResponse;

/**
 * The request is tagged with its own path string. Only params[0], the token, is read, so any extra
 * params are ignored.
 */
public class BannerModel extends BaseModel<BannerResponse> {

    //token原始数据
    @Override
    public void request(final ResponseCallback<BannerResponse> callback) {
        (com.vise.xsnow.http.ViseHttp.GET("recruit/banner/listHomeBanner")
                .tag("recruit/banner/listHomeBanner")
                .addHeader("token", params[0]))
                .request(new com.vise.xsnow.http.callback.ACallback<BannerResponse>() {
                    @Override
                    public void onSuccess(BannerResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
