package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.CommentPageSelfResponse;

/**
 * Takes four params by position: token, accountId, state and page number; page size is fixed at
 * 20. Fewer than four entries throws ArrayIndexOutOfBoundsException.
 */
public class CommentPageSelfModel extends BaseModel<CommentPageSelfResponse> {

    @Override
    public void request(final ResponseCallback<CommentPageSelfResponse> callback) {
        (com.vise.xsnow.http.a_2.a("policy/user/comment/pageSelf").b("token", params[0])
                .a("accountId", params[1]).a("state", params[2])
                .a("pageNo", params[3]).a("pageSize", "20"))
                .a(new com.vise.xsnow.http.b.a_2<CommentPageSelfResponse>() {
                    @Override
                    public void a(CommentPageSelfResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
