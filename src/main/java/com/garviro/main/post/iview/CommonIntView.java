package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;

public interface CommonIntView extends BaseView {
    /**
     * A single int callback; nothing here limits which values type may take.
     */
    void showInt(int type);
}
