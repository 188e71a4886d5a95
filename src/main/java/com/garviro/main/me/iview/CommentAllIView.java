package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * The only callback is onCommentAdded, and it passes no data to the view.
 */
public interface CommentAllIView extends BaseView {
    void onCommentAdded();
}
