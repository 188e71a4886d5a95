/*
 * Alipay and Weixin pay orders arrive through separate callbacks, each as an unwrapped DataBean of
 * its own response type.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.AlipayResponse;
import com.garviro.main.me.entity.WeixinPayResponse;

public interface RechargeIView extends BaseView {

    void showAlipayOrder(AlipayResponse.DataBean response);
    void showWeixinPayOrder(WeixinPayResponse.DataBean response);
}
