/*
 * Resume progress arrives as the same QueryInviteStateTreeResponse DataBean that InviteDetailIView
 * receives.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

public interface RecommendResumeProgressIView extends BaseView {

    void showResumeProgress(QueryInviteStateTreeResponse.DataBean response);
}
