package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.TalentDetailResponse;

/**
 * Detail arrives as a DataBean, and failures come through showTalentError as a message string.
 */
public interface TalentDetailIView extends BaseView {
    void showTalentDetail(TalentDetailResponse.DataBean response);
    void showTalentError(String message);
}
