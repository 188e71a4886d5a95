/*
 * Loads a page of data for one recruit entry with a GET on deliver/enterprise/viewRecruit. The
 * caller must supply four values in this order: params[0] is the token header, then params[1]
 * recruitId, params[2] pageNo and params[3] pageSize. A params array shorter than four fails on
 * indexing before any request is sent. Results and errors pass straight to the callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.ViewRecruitResponse;

public class ViewRecruitModel extends BaseModel<ViewRecruitResponse> {

    @Override
    public void request(final ResponseCallback<ViewRecruitResponse> callback) {
        com.vise.xsnow.http.ViseHttp.GET("deliver/enterprise/viewRecruit")
                // tags the request with its path
                .tag("deliver/enterprise/viewRecruit")
                .addHeader("token", params[0])
                .addParam("recruitId", params[1])
                .addParam("pageNo", params[2])
                .addParam("pageSize", params[3])
                .request(new com.vise.xsnow.http.callback.ACallback<ViewRecruitResponse>() {
                    @Override
                    public void onSuccess(ViewRecruitResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
