package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.EdusResponse;

/**
 * Same params and response type as EdusModel. Only the path differs.
 */
public class ExpsModel extends BaseModel<EdusResponse> {

    @Override
    public void execute(final ResponseCallback<EdusResponse> callback) {
        // params[1] is sent as containBuxian as given, and callers must supply it.
        com.vise.xsnow.http.a_2.b("application/exps")
                .b("token", params[0])
                .c("containBuxian", params[1])
                .a(new com.vise.xsnow.http.b.a_2<EdusResponse>() {
                    @Override
                    public void a(EdusResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
