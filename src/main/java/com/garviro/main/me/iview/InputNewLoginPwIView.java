package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * The application key arrives as a string, and onPasswordChanged signals success without data.
 */
public interface InputNewLoginPwIView extends BaseView {
    void onApplicationKey(String publicKey);
    void onPasswordChanged();
}
