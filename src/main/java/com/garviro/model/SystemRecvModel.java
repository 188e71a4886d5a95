package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.SystemRecvResponse;

public class SystemRecvModel  extends BaseModel<SystemRecvResponse> {

    /**
     * params order is token, pageNo, recruitId, pageSize. pageNo sits before recruitId here, the
     * reverse of ResumeListModel, so swapping arrays between the two would send a page number as
     * the id.
     */
    @Override
    public void request(final ResponseCallback<SystemRecvResponse> callback) {
//        参数:token,pageNo,recruitId,pageSize
        com.vise.xsnow.http.a_2.b("deliver/enterprise/sysRecv")
                .a((Object) "deliver/enterprise/sysRecv")
                .b("token",params[0])
                .c("pageNo",params[1])
                .c("recruitId",params[2])
                .c("pageSize",params[3])
                .a(new com.vise.xsnow.http.b.a_2<SystemRecvResponse>() {
                    @Override
                    public void a(SystemRecvResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
