package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

public class RecvPageModel extends BaseModel<RecruitSelfPageResponse> {

    /**
     * params are token, pageNo, pageSize in that order; no id is sent besides the token. The path
     * is also passed as an Object, as the request tag.
     */
    @Override
    public void request(final ResponseCallback<RecruitSelfPageResponse> callback) {
//        参数: token,pageNo,pageSize
        com.vise.xsnow.http.ViseHttp.POST("recruit/recvPage")
                .tag("recruit/recvPage")
                .addHeader("token",params[0])
                .addForm("pageNo",params[1])
                .addForm("pageSize",params[2])
                .request(new com.vise.xsnow.http.callback.ACallback<RecruitSelfPageResponse>() {
                    @Override
                    public void onSuccess(RecruitSelfPageResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
