/*
 * Job and company data arrive through separate calls, and the delivery and collect actions report
 * success through callbacks that take no arguments.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.JobDetailResponse;
import com.garviro.main.post.entity.AccountInfoResponse;

public interface JobDetailIView extends BaseView {
    void showJobDetail(JobDetailResponse.DataBean response);
    void showCompanyInfo(AccountInfoResponse.DataBean response);
    void onResumeDelivered();
    void onJobCollected();
    void onJobUncollected();
}
