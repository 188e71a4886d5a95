package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * Password errors arrive as strings, while verification and purchase completion are separate
 * data-free signals.
 */
public interface SetPwAndBuyIView extends BaseView {

    void showPayPasswordError(String message);
    void onPasswordVerified();

    void onPurchaseDone();
    void showRechargeDialog();

}
