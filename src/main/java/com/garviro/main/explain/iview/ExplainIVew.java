package com.garviro.main.explain.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.explain.entity.ExplainSectionResponse;

import java.util.List;

/**
 * 解读 接口
 *
 */

public interface ExplainIVew extends BaseView {
    /**
     *
     * @param data explain list
     */
    void showExplainList(ExplainListResponse.DataBean data);

    /**
     * 科目分类数据
     */
    void showExplainSections(List<ExplainSectionResponse.DataBean> plates);
}
