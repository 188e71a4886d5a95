/*
 * Searches recruit posts near a coordinate by GET, then relays the QueryByLocResponse or the
 * failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.QueryByLocResponse;
import com.vise.xsnow.http.ViseHttp;

/**
 * 根据地点搜索
 */
public class QueryLocModel extends BaseModel<QueryByLocResponse> {

    /**
     * 根据地点搜索
     */
    @Override
    public void request(final ResponseCallback<QueryByLocResponse> callback) {
        // Needs five params in the order token, longitude, latitude, dist, maxResult, each sent as
        // a string. Swapping longitude and latitude would silently search another spot. The result
        // size comes from maxResult, not a fixed pageSize.
        ViseHttp.GET("recruit/queryByLoc")
                .tag("recruit/queryByLoc")
                .addHeader("token", params[0])
                .addParam("longitude", params[1])
                .addParam("latitude", params[2])
                .addParam("dist", params[3])
                .addParam("maxResult", params[4])
                .request(new com.vise.xsnow.http.callback.ACallback<QueryByLocResponse>() {
                    @Override
                    public void onSuccess(QueryByLocResponse queryByLocResponse) {
                        callback.onSuccess(queryByLocResponse);
                    }

                    // Passes the failure to onFailure unchanged.
                    @Override
                    public void onFail(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
