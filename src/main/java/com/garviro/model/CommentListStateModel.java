package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.CommentListResponse;

/**
 * Reads only params[0], the token; extra entries are ignored, and an empty params array throws
 * ArrayIndexOutOfBoundsException before callback is reached.
 */
public class CommentListStateModel extends BaseModel<CommentListResponse> {

    @Override
    public void request(final ResponseCallback<CommentListResponse> callback) {
        (com.vise.xsnow.http.a_2.a("policy/user/comment/listState").b("token", params[0]))
                .a(new com.vise.xsnow.http.b.a_2<CommentListResponse>() {
                    @Override
                    public void a(CommentListResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
