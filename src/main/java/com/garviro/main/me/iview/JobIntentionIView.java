package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.ConditionResponse;
import com.garviro.entity.EdusResponse;

/**
 * Like education in AddNewJobIView, work states arrive as the whole EdusResponse, and conditions
 * as an unwrapped DataBean.
 */
public interface JobIntentionIView extends BaseView {

    void showWorkStates(EdusResponse response);
    void showIntentionConditions(ConditionResponse.DataBean response);
    void onIntentionSaved();
}
