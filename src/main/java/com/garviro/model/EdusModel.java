package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.EdusResponse;

/**
 * Fetches the list from application/edus.
 */
public class EdusModel extends BaseModel<EdusResponse> {

    @Override
    public void execute(final ResponseCallback<EdusResponse> callback) {
        // params[1] is sent as containBuxian exactly as given, with no default filled in. Callers
        // must always pass it.
        com.vise.xsnow.http.a_2.b("application/edus")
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
