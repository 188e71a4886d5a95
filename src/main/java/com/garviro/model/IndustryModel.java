package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.IndustrysResponse;

/**
 * Loads the list from application/industrys.
 */
public class IndustryModel extends BaseModel<IndustrysResponse> {

    @Override
    public void execute(final ResponseCallback<IndustrysResponse> callback) {
        // Only params[0], the token, is read. No filter is sent.
        com.vise.xsnow.http.a_2.b("application/industrys")
                .b("token", params[0])
                .a(new com.vise.xsnow.http.b.a_2<IndustrysResponse>() {
                    @Override
                    public void a(IndustrysResponse resp) {
                        callback.onSuccess(resp);
                    }

                    @Override
                    public void a(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
