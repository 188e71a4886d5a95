/*
 * Receives a page of user jobs and, through a separate method, a list of banner data beans.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.BannerResponse;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

import java.util.List;

public interface UserJobIView extends BaseView {
    void showUserJob(RecruitSelfPageResponse.DataBean response);
    void showBanners(List<BannerResponse.DataBean> bannerList);
}
