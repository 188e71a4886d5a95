package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.QueryByLocResponse;
import com.vise.xsnow.http.a_2;

/**
 * 根据地点搜索
 */
public class QueryLocModel extends BaseModel<QueryByLocResponse> {

    /**
     * 根据地点搜索
     */
    @Override
    public void request(final ResponseCallback<QueryByLocResponse> callback) {
        // Longitude comes before latitude: params[1] is longitude and params[2] latitude, then
        // dist and maxResult, so five entries are needed. The path is repeated cast to Object.
        a_2.a("recruit/queryByLoc")
                .a((Object) "recruit/queryByLoc")
                .b("token", params[0])
                .a("longitude", params[1])
                .a("latitude", params[2])
                .a("dist", params[3])
                .a("maxResult", params[4])
                .a(new com.vise.xsnow.http.b.a_2<QueryByLocResponse>() {
                    @Override
                    public void a(QueryByLocResponse queryByLocResponse) {
                        callback.onSuccess(queryByLocResponse);
                    }

                    // Failure code and message pass through unchanged.
                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
