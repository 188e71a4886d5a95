package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.a_2;

/**
 * 新闻评论
 */
public class NewsCommentModel extends BaseModel<BaseResponse> {

    /**
     * 新闻评论
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        // Only params[0] is named, as "token"; params[1] goes in whole with no key, so the comment
        // fields must already be inside it. Needs two entries.
        a_2.b("user/news/comment/save")
                .b("token", params[0])
                .b(params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    @Override
                    public void a(int responseCode, String msg) {
                        callback.onFailure(responseCode, msg);
                    }
                });
    }
}
