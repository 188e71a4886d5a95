package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.JobDetailResponse;
import com.garviro.main.post.entity.AccountInfoResponse;

/**
 * Job detail and account info arrive separately as DataBeans, while opening and closing recruitment
 * are data-free signals.
 */
public interface CompanyJobDetailIView extends BaseView {

    void showJobDetail(JobDetailResponse.DataBean response);
    void showAccountInfo(AccountInfoResponse.DataBean response);

    void onRecruitOpened();

    void onRecruitClosed();
}
