/*
 * Invite detail arrives as an unwrapped QueryInviteStateTreeResponse DataBean, the same type
 * RecommendResumeProgressIView takes.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

public interface InviteDetailIView extends BaseView {
    void showInviteDetail(QueryInviteStateTreeResponse.DataBean response);
}
