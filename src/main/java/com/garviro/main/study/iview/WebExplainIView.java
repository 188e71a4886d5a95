package com.garviro.main.study.iview;

import com.garviro.app.base.view.BaseView;

/**
 * Data-free signals for each action on an explanation that went through.
 */
public interface WebExplainIView extends BaseView {

    void onLikeSuccess();
    void onUnlikeSuccess();
    void onCollectSuccess();
    void onUncollectSuccess();
    void onDeleteCommentSuccess();
}
