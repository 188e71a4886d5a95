package com.garviro.main.study.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.BaseResponse;

/**
 * A course evaluation reports only its plain reply.
 */
public interface EvaluateTalentIView extends BaseView {

    void showEvaluation(BaseResponse response);
}
