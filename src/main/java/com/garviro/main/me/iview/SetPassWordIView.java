package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * Errors arrive as message strings, and onPasswordSet signals success without data.
 */
public interface SetPassWordIView extends BaseView {

    void showPasswordError(String message);
    void onPasswordSet();
}
