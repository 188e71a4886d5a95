/*
 * The only callback, onActionDone, passes no data to the view.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

public interface CommonIView extends BaseView {

    void onActionDone();
}
