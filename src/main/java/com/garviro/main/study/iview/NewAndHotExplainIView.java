package com.garviro.main.study.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.study.entity.BriefDetailResponse;

/**
 * The policy detail, plus data-free signals for a collect and an uncollect that went through.
 */
public interface NewAndHotExplainIView extends BaseView {

    void showBriefDetail(BriefDetailResponse.DataBean response);
    void onCollectSuccess();
    void onUncollectSuccess();
}
