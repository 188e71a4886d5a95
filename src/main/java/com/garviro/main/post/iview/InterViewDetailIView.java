package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.post.entity.InterViewDetailResponse;

/**
 * Invite info, interview detail and entry info all carry the same DataBean type; the method called
 * tells which load answered.
 */
public interface InterViewDetailIView extends BaseView {
    void showInviteInfo(InterViewDetailResponse.DataBean response);
    void showInterViewDetail(InterViewDetailResponse.DataBean response);
    void showEmployInfo(InterViewDetailResponse.DataBean response);
    void onResumeDelivered();
    void onInviteAgreed();
}
