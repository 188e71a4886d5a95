/*
 * Study subject data arrives as one unwrapped SubjectManagerResponse DataBean through the only
 * callback.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.SubjectManagerResponse;

public interface StudySubjectIView extends BaseView {

    void showStudySubject(SubjectManagerResponse.DataBean response);
}
