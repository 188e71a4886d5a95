/*
 * CompanyDetailPresenter fills this view from two independent requests, and only the account-info
 * load toggles the loading indicator.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.main.post.entity.EnterpriseStatesRes;

public interface CompanyDetailIView extends BaseView {
    void showAccountInfo(AccountInfoResponse.DataBean response);
    void showEnterpriseStates(EnterpriseStatesRes.DataBean response);
}
