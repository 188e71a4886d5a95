package com.garviro.main.study.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.study.entity.NewsPlateResponse;

import java.util.List;

/**
 * The news plates; an empty list is never passed.
 */
public interface NewsFragmentIView extends BaseView {

    void showPlates(List<NewsPlateResponse.DataBean> plates);
}
