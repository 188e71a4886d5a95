package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.login.entity.CheckAccountRes;

/**
 * The account check gets the whole CheckAccountRes, the found mobile arrives as a string, and the
 * checked and sent signals carry no data.
 */
public interface SendSmsIView extends BaseView {

    void showAccountCheck(CheckAccountRes response);
    void onMobileFound(String mobile);
    void onSmsChecked();
    void onSmsSent();
}
