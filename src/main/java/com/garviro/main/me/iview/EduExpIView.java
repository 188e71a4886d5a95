/*
 * Education experience arrives as the whole EdusResponse, and onEduExpSaved carries no data.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.EdusResponse;

public interface EduExpIView extends BaseView {

    void showEduExp(EdusResponse response);
    void onEduExpSaved();
}
