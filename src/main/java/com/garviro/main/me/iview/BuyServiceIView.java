/*
 * The service list arrives as a List of PayViewListResponse DataBean items, not the whole
 * response.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.PayViewListResponse;

import java.util.List;

public interface BuyServiceIView extends BaseView {

    void showServiceList(List<PayViewListResponse.DataBean> response);
}
