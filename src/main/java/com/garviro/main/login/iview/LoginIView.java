/*
 * Callbacks the login screen receives: the application key, the token a login returns, and the
 * loaded account data.
 */
package com.garviro.main.login.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.login.entity.AccountInitResponse;

public interface LoginIView extends BaseView {
    void onApplicationKey(String applicationKey);
    void onAccountLoaded(AccountInitResponse.DataBean data);
    void onTokenReceived(String token);
}
