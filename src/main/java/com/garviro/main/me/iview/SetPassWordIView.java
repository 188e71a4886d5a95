package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * The application key arrives as a string, and onPasswordSet signals success without data.
 */
public interface SetPassWordIView extends BaseView {

    void onApplicationKey(String publicKey);
    void onPasswordSet();
}
