/*
 * Capital flow and order flow have separate callbacks, each taking an unwrapped DataBean from its
 * own response type.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.CapitalFlowResponse;
import com.garviro.main.me.entity.OrderFlowByAccountRes;

public interface TradingCenterIView extends BaseView {

    void showCapitalFlow(CapitalFlowResponse.DataBean response);
    void showOrderFlow(OrderFlowByAccountRes.DataBean response);
}
