package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.EdusResponse;
import com.vise.xsnow.http.h.d;

/**
 * Calls application/workState with only the token in params[0]. The response arrives typed as
 * EdusResponse.
 */
public class WorkStateModel extends BaseModel<EdusResponse> {
  @Override
  public void request(final ResponseCallback<EdusResponse> callback) {
    d web = com.vise.xsnow.http.a_2.b("application/workState")
        .b("token",params[0]);
    web.a(new com.vise.xsnow.http.b.a_2<EdusResponse>() {
      @Override
      public void a(EdusResponse response) {
        callback.onSuccess(response);
      }

      @Override
      public void a(int errCode, String errMsg) {
        callback.onFail(errCode, errMsg);
      }
    });
  }
}
