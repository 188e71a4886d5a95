/*
 * Posts to application/workState with only the token from params[0] and no form or query
 * parameters. It hands the result, typed as EdusResponse, or else the error code and message,
 * straight to the caller's ResponseCallback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.EdusResponse;

public class WorkStateModel extends BaseModel<EdusResponse> {
  @Override
  public void request(final ResponseCallback<EdusResponse> callback) {
    com.vise.xsnow.http.ViseHttp.POST("application/workState")
        .addHeader("token",params[0])
        .request(new com.vise.xsnow.http.callback.ACallback<EdusResponse>() {
          @Override
          public void onSuccess(EdusResponse response) {
            callback.onSuccess(response);
          }

          @Override
          public void onFail(int errCode, String errMsg) {
            callback.onFailure(errCode, errMsg);
          }
        });
  }
}
