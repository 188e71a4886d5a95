/*
 * Receives ChooseTalentPresenter results: both talent searches arrive in showTalents, and the
 * education and experience lists come through separate methods with one element type.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.EdusResponse;
import com.garviro.main.post.entity.ResumeConditionSearchRes;

import java.util.List;

public interface ChooseTalentIView extends BaseView {
    void showTalents(ResumeConditionSearchRes.DataBean response);
    void onInviteSuccess();
    void showEdus(List<EdusResponse.DataBean> list);
    void showExps(List<EdusResponse.DataBean> list);
}
