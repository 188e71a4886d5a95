package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.applyrecord.SendDetailResponse;

import java.util.List;

/**
 * Details arrive as a List of DataBean, and onInviteAgreed is a separate, data-free signal.
 */
public interface SendResumeDetailIView extends BaseView {

    void showSentResumeDetails(List<SendDetailResponse.DataBean> response);
    void onInviteAgreed();
}
