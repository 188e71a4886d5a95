/*
 * Education arrives as the whole EdusResponse, and onUseInfoSaved carries no data.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.EdusResponse;

public interface UseInfoIView extends BaseView {

    void showUseInfoEducation(EdusResponse response);
    void onUseInfoSaved();
}
