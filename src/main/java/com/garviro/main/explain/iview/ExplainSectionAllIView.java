package com.garviro.main.explain.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.explain.entity.ExplainSectionAllResponse;

/**
 * 科目下文章数据接口
 *
 */

public interface ExplainSectionAllIView extends BaseView {
    /**
     * show 科目列表数据
     */
    void showSectionAll(ExplainSectionAllResponse.DataBean data);

    /**
     * 科目收藏成功
     */
    void onCollectSuccess();

    /**
     * 取消科目收藏
     */
    void onDeleteSuccess();
}
