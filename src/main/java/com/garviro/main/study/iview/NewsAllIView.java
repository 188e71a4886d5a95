package com.garviro.main.study.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.study.entity.NewsPageResponse;

/**
 * One page of the news in a plate per call.
 */
public interface NewsAllIView extends BaseView {

    void showNewsPage(NewsPageResponse.DataBean response);
}
