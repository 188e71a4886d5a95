package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.ResumeListResponse;

public class ResumeListModel extends BaseModel<ResumeListResponse> {

    /**
     * Five positional params: token, recruitId, pageNo, pageSize, rightNowState. SystemRecvModel
     * puts pageNo before recruitId, so an array built for one cannot be reused for the other.
     */
    @Override
    public void request(final ResponseCallback<ResumeListResponse> callback) {
//        参 数: token   recruitId  pageNo  pageSize  rightNowState 筛选条件状态码
        com.vise.xsnow.http.a_2.b("deliver/enterprise/page")
                .a((Object) "deliver/enterprise/page")
                .b("token",params[0])
                .c("recruitId",params[1])
                .c("pageNo",params[2])
                .c("pageSize",params[3])
                .c("rightNowState",params[4])
                .a(new com.vise.xsnow.http.b.a_2<ResumeListResponse>() {
                    @Override
                    public void a(ResumeListResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        // Errors pass through unchanged.
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }

}
