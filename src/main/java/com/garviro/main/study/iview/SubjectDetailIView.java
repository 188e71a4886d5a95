package com.garviro.main.study.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.study.entity.PlayAuthResponse;
import com.garviro.main.study.entity.SubjectDetailResponse;

/**
 * Course detail and play credentials, plus data-free signals: collected, uncollected, bought
 * and taken off the shelf.
 */
public interface SubjectDetailIView extends BaseView {

    void showSubjectDetail(SubjectDetailResponse.DataBean response);
    void showPlayAuth(PlayAuthResponse.DataBean response);
    void onCollectSuccess();
    void onUncollectSuccess();
    void onSubjectBought();
    void onSubjectClosed();
}
