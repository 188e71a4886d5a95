/*
 * Starts a top-up through one of two payment services, Alipay or WeChat Pay, sending each the
 * token and the charge amount as a string. Both methods show loading, hide it on every attached
 * reply, and on code 0 pass the service-specific order data to their own show method; other codes
 * and request failures go to showError. The presenter does not complete the payment itself and
 * only delivers the order data to the view.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.AlipayResponse;
import com.garviro.main.me.entity.WeixinPayResponse;
import com.garviro.main.me.iview.RechargeIView;
import com.garviro.model.AlipayModel;
import com.garviro.model.WeixinPayModel;

public class RechargePresenter extends BasePresenter<RechargeIView> {

    /**
     * 支付宝支付
     *
     * @param token String
     * @param charge String
     */
    public void rechargeByAlipay(String token, String charge) {
        if(!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // charge goes out as the raw string with no parsing or amount check here, so a value such
        // as "0" is sent unchanged.
        ModelFactory.create(AlipayModel.class)
                .setParams(token, charge)
                .execute(new ResponseCallback<AlipayResponse>() {
                    @Override
                    public void onSuccess(AlipayResponse response) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            if(response.getCode() == 0) {
                                // Each method has its own show callback because the two services
                                // return different order payload types.
                                getView().showAlipayOrder(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            // The loading indicator is hidden on the failure path as well, so it
                            // never stays up after an attached reply.
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param token String
     * @param charge String
     */
    public void rechargeByWeixin(String token, String charge) {
        if(!isViewAttached()) {
            return;
        }

        getView().showLoading();
        ModelFactory.create(WeixinPayModel.class)
                .setParams(token, charge)
                .execute(new ResponseCallback<WeixinPayResponse>() {
                    @Override
                    public void onSuccess(WeixinPayResponse response) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            if(response.getCode() == 0) {
                                // Mirrors the Alipay branch; only the model, the response type and
                                // the view method differ.
                                getView().showWeixinPayOrder(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(code, message);
                        }
                    }
                });
    }

}
