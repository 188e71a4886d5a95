/*
 * Callbacks the registration screen receives: the token a registration returns and the loaded
 * account data.
 */
package com.garviro.main.login.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.login.entity.AccountInitResponse;

public interface RegisterIView extends BaseView {
    void onAccountLoaded(AccountInitResponse.DataBean data);
    void onTokenReceived(String token);
}
