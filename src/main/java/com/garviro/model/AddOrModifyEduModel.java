package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

public class AddOrModifyEduModel extends BaseModel<BaseResponse> {
    @Override
    public void execute(final ResponseCallback<BaseResponse> modelCallback) {
        // Reads two params: the token, then a second value passed with no key name. Fewer entries
        // throw ArrayIndexOutOfBoundsException.
        ViseHttp.b("resume/addOrModifyEdu")
                .a((Object) "resume/addOrModifyEdu")
                .b("token", params[0])
                .b(params[1])
                .a(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Forwarded unchanged, so a non-zero response code still has to be handled
                        // by the caller.
                        modelCallback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onError(i, errorMsg);
                    }
                });
    }
}
