/*
 * Search conditions and result pages come back through separate methods, each with its own data
 * type.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.ConditionResponse;
import com.garviro.main.me.entity.RecruitSelfPageResponse;

public interface SearchIView extends BaseView {
    void showConditions(ConditionResponse.DataBean response);
    void showResults(RecruitSelfPageResponse.DataBean response);
}
