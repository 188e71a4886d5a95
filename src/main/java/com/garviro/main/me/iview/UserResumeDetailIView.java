/*
 * Resume detail arrives as one unwrapped UserResumeDetailResponse DataBean through the only
 * callback.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.UserResumeDetailResponse;

public interface UserResumeDetailIView extends BaseView {

    void showUserResumeDetail(UserResumeDetailResponse.DataBean response);
}
