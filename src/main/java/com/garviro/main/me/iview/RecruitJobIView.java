/*
 * The recruit list arrives as a RecruitSelfPageResponse DataBean, and account info as the
 * AccountInfoResponse DataBean that CompanyJobDetailIView also takes.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.entity.AccountInfoResponse;

public interface RecruitJobIView extends BaseView {

    void showRecruitList(RecruitSelfPageResponse.DataBean response);
    void showRecruitAccount(AccountInfoResponse.DataBean response);
}
