package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * Errors arrive as message strings, and onPasswordChanged signals success without data.
 */
public interface InputNewLoginPwIView extends BaseView {
    void showNewPasswordError(String message);
    void onPasswordChanged();
}
