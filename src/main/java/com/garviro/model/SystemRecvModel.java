/*
 * Requests one page of entries for one recruitment with a POST to deliver/enterprise/sysRecv,
 * tagged with that path, and relays the SystemRecvResponse or failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.SystemRecvResponse;

public class SystemRecvModel  extends BaseModel<SystemRecvResponse> {

    /**
     * The positional order differs from ResumeListModel: here pageNo is params[1] and recruitId is
     * params[2]. Reusing an array built for that class would send the recruit id as the page
     * number and the page number as the recruitId.
     */
    @Override
    public void request(final ResponseCallback<SystemRecvResponse> callback) {
//        参数:token,pageNo,recruitId,pageSize
        com.vise.xsnow.http.ViseHttp.POST("deliver/enterprise/sysRecv")
                .tag("deliver/enterprise/sysRecv")
                .addHeader("token",params[0])
                .addForm("pageNo",params[1])
                .addForm("recruitId",params[2])
                .addForm("pageSize",params[3])
                .request(new com.vise.xsnow.http.callback.ACallback<SystemRecvResponse>() {
                    @Override
                    public void onSuccess(SystemRecvResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
