package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.entity.TalentPoolResponse;

import java.util.List;

/**
 * Educations and experiences have separate callbacks that take the same List of DataBean type.
 */
public interface GetTalentPoolIView extends BaseView {

    void showTalentEducations(List<EdusResponse.DataBean> response);
    void showTalentExperiences(List<EdusResponse.DataBean> response);
    void showTalents(TalentPoolResponse.DataBean response);
}
