package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * The application key arrives as a plain String, and onPayFinished passes no data.
 */
public interface PayIView extends BaseView {

    void onApplicationKey(String publicKey);

    void onPayFinished();
}
