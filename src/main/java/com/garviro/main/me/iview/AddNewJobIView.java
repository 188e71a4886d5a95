/*
 * Education arrives as the whole EdusResponse and conditions as an unwrapped DataBean, while
 * onJobSaved carries no data.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.ConditionResponse;
import com.garviro.entity.EdusResponse;

public interface AddNewJobIView extends BaseView {
    void showEducation(EdusResponse response);
    void showConditions(ConditionResponse.DataBean response);
    void onJobSaved();
}
