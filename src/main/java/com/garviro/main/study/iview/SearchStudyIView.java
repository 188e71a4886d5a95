package com.garviro.main.study.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.explain.entity.ExplainSectionAllResponse;
import com.garviro.main.study.entity.NewsPageResponse;
import com.garviro.main.study.entity.QueryCurriculumResponse;

/**
 * Each search kind (courses, news, explanations) has its own result callback and DataBean type.
 */
public interface SearchStudyIView extends BaseView {

    void showCurriculumResults(QueryCurriculumResponse.DataBean response);
    void showNewsResults(NewsPageResponse.DataBean response);
    void showExplainResults(ExplainSectionAllResponse.DataBean response);
}
