/*
 * Gets one page of comments from CommentListPresenter, with errors going through the inherited
 * showError.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.post.entity.CommentPageResponse;

public interface CommentListIView extends BaseView {
    void showCommentPage(CommentPageResponse.DataBean dataBean);
}
