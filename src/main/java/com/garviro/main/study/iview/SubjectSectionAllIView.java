package com.garviro.main.study.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.study.entity.QueryCurriculumResponse;

/**
 * One page of the courses in a plate per call.
 */
public interface SubjectSectionAllIView extends BaseView {

    void showSectionCurriculum(QueryCurriculumResponse.DataBean response);
}
