/*
 * Job addresses arrive as the whole AddressListResponse through the only callback.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.AddressListResponse;

public interface JobAddressListIView extends BaseView {
    void showJobAddresses(AddressListResponse response);
}
