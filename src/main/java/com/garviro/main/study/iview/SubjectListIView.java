package com.garviro.main.study.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.garviro.main.study.entity.SubjectPlateResponse;

import java.util.List;

/**
 * Course plates arrive as a list; one page of courses arrives as a DataBean.
 */
public interface SubjectListIView extends BaseView {

    void showSubjectPlates(List<SubjectPlateResponse.DataBean> plates);
    void showCurriculum(QueryCurriculumResponse.DataBean response);
}
