package com.garviro.main.explain.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.study.entity.PolicyPageResponse;

/**
 * 热门解读
 *
 */

public interface HotExplainIView extends BaseView {
    /**
     * show 热门解读
     */
    void showHotExplains(PolicyPageResponse.DataBean data);
}
