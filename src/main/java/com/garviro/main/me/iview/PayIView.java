package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * The pay result arrives as a plain String, and onPayFinished passes no data.
 */
public interface PayIView extends BaseView {

    void showPayResult(String result);

    void onPayFinished();
}
