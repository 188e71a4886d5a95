package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.entity.TalentPoolResponse;

import java.util.List;

/**
 * Educations have separate show and append callbacks that take the same List of DataBean type.
 */
public interface GetTalentPoolIView extends BaseView {

    void showTalentEducations(List<EdusResponse.DataBean> response);
    void appendTalentEducations(List<EdusResponse.DataBean> response);
    void showTalents(TalentPoolResponse.DataBean response);
}
