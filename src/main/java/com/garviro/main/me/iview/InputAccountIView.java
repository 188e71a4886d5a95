package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

/**
 * The only callback reports the account's mobile number as a plain string.
 */
public interface InputAccountIView extends BaseView {
    void onMobileFound(String mobile);
}
