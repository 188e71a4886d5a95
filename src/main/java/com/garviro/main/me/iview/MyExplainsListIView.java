/*
 * A comment page arrives as an unwrapped DataBean, and onCommentDeleted carries no data.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.CommentPageSelfResponse;

public interface MyExplainsListIView extends BaseView {

    void showMyCommentPage(CommentPageSelfResponse.DataBean response);
    void onCommentDeleted();
}
