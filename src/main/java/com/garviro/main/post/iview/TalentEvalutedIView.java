/*
 * This is the only view here whose method takes a response type itself instead of a nested
 * DataBean.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.post.entity.TalentEvalutedResponse;

public interface TalentEvalutedIView extends BaseView {
    void showTalentEvaluation(TalentEvalutedResponse talentEvaluation);
}
