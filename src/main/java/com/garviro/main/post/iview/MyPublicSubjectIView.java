/*
 * Receives a list of public-subject data beans in a single call.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.post.entity.MyPublicSubjectList;

import java.util.List;

public interface MyPublicSubjectIView extends BaseView{
    void showPublicSubjects(List<MyPublicSubjectList.DataBean> dataBeans);
}
