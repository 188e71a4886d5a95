/*
 * Shows one page of recruiting jobs loaded by HotJobListPresenter.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

public interface HotJobListIView extends BaseView {
    void showRecruitPage(RecruitSelfPageResponse.DataBean response);
}
