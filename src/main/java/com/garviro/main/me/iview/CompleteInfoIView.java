/*
 * The only callback, onInfoCompleted, signals completion without passing any data.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;

public interface CompleteInfoIView extends BaseView {
    void onInfoCompleted();
}
