package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.BalanceResponse;
import com.garviro.main.post.entity.VersionResponse;

/**
 * Balance arrives as the whole response, version arrives unwrapped, and whether a pay password is
 * set arrives as a boolean.
 */
public interface BaseInfoIView extends BaseView {

    void showBalance(BalanceResponse response);
    void showVersion(VersionResponse.DataBean response);
    void showHasSetPayPassword(boolean hasSet);
}
