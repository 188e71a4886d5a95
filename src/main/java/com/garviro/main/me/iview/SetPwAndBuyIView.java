package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * The application key arrives as a string, while pay-password setting and purchase completion are
 * separate data-free signals.
 */
public interface SetPwAndBuyIView extends BaseView {

    void onApplicationKey(String publicKey);
    void onPurchaseDone();

    void onPayPasswordSet();
    void showRechargeDialog();

}
