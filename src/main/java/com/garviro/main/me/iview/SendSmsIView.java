package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.login.entity.CheckAccountRes;

/**
 * The account check gets the whole CheckAccountRes, errors arrive as strings, and the countdown
 * and sent signals carry no data.
 */
public interface SendSmsIView extends BaseView {

    void showAccountCheck(CheckAccountRes response);
    void showSmsError(String message);
    void onSmsCountdown();
    void onSmsSent();
}
