package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//编辑项目经验
public class AddOrModifyProjectExpsModel extends BaseModel<BaseResponse> {
    @Override
    public void execute(final ResponseCallback<BaseResponse> modelCallback) {
        // Token first, then an unnamed second value. Both must be present, or indexing throws
        // ArrayIndexOutOfBoundsException.
        ViseHttp.b("resume/addOrModifyProjiect")
                .b("token", params[0])
                .b(params[1])
                .a(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Forwarded unchanged. The caller reads the response code to know whether
                        // the save was accepted.
                        modelCallback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onError(i, errorMsg);
                    }
                });
    }
}
