/*
 * Regions arrive as the whole RegionsResponse, while onAddressSaved is a data-free signal.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.entity.RegionsResponse;

public interface AddNewAddressIView extends BaseView {

    void showRegions(RegionsResponse response);
    void onAddressSaved();
}
