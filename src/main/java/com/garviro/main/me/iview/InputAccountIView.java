package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * The only callback reports account input errors as a plain message string.
 */
public interface InputAccountIView extends BaseView {
    void showAccountInputError(String message);
}
