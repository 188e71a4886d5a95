package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.TalentDetailResponse;

/**
 * Detail arrives as a DataBean, and a deletion is reported through onTalentDeleted as a message
 * string.
 */
public interface TalentDetailIView extends BaseView {
    void showTalentDetail(TalentDetailResponse.DataBean response);
    void onTalentDeleted(String message);
}
