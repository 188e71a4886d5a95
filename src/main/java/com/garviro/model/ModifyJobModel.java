package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.a_2;

/**
 * 修改职位信息
 */
public class ModifyJobModel extends BaseModel<BaseResponse> {
    /**
     * 修改职位信息请求
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Only params[0] is named, as "token"; params[1] goes in whole without a key, so any job
        // fields must already be inside it. Needs at least two entries.
        a_2.b("recruit/modify")
                .b("token", params[0])
                .b(params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    @Override
                    public void a(int responseCode, String message) {
                        callback.onFailure(responseCode, message);
                    }
                });
    }
}
