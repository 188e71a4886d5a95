package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.post.entity.InterViewDetailResponse;

/**
 * Detail, update and cancel all carry the same DataBean type; the method called tells which action
 * answered.
 */
public interface InterViewDetailIView extends BaseView {
    void showInterViewDetail(InterViewDetailResponse.DataBean response);
    void showInterViewUpdate(InterViewDetailResponse.DataBean response);
    void showInterViewCancel(InterViewDetailResponse.DataBean response);
    void onInviteAccepted();
    void onInviteRejected();
}
