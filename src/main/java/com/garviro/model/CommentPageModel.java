package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.post.entity.CommentPageResponse;

/**
 * Reads params[0] as token, params[1] as accountId and params[2] as page number; page size is
 * fixed at 20 and the path is given twice, so change both copies together.
 */
public class CommentPageModel extends BaseModel<CommentPageResponse> {

    //accountId被评论人id
    @Override
    public void request(final ResponseCallback<CommentPageResponse> callback) {
        (com.vise.xsnow.http.a_2.a("deliver/comment/page").a("deliver/comment/page")
                .b("token", params[0]).a("accountId", params[1])
                .a("pageNo", params[2]).a("pageSize", "20"))
                .a(new com.vise.xsnow.http.b.a_2<CommentPageResponse>() {
                    @Override
                    public void a(CommentPageResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
