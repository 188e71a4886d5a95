/*
 * Loads two paged lists for a trading screen, capital flow and order capital flow, each by a
 * ModelFactory request with token and page number. Both follow the same path: no request if the
 * view is detached, a re-check in the callback, then code 0 to a show method and anything else to
 * showError. Neither shows a loading indicator, and they share no state, so they can run together.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.CapitalFlowResponse;
import com.garviro.main.me.entity.OrderFlowByAccountRes;
import com.garviro.main.me.iview.TradingCenterIView;
import com.garviro.model.CaptialFlowModel;
import com.garviro.model.OrderCaptialFlowModel;

public class TradingCenterPresenter extends BasePresenter<TradingCenterIView> {

    /**
     * The result goes to showCapitalFlow; pageNo is sent as given.
     */
    public void loadCapitalFlow(String token, String pageNo) {
        if (!isViewAttached()) return;
        ModelFactory
                .create(CaptialFlowModel.class)
                .setParams(token, pageNo)
                .execute(new ResponseCallback<CapitalFlowResponse>() {
                    @Override
                    public void onSuccess(CapitalFlowResponse response) {
                        // The view can detach while the request is pending, so the reply is
                        // dropped in that case.
                        if (!isViewAttached()) return;
                        if (response.getCode() == 0) {
                            getView().showCapitalFlow(response.getData());
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * Same flow as loadCapitalFlow but with OrderCaptialFlowModel, reporting to showOrderFlow.
     */
    public void loadOrderCapitalFlow(String token, String pageNo) {
        if(!isViewAttached()) return;
        ModelFactory
                .create(OrderCaptialFlowModel.class)
                .setParams(token, pageNo)
                .execute(new ResponseCallback<OrderFlowByAccountRes>() {
                    @Override
                    public void onSuccess(OrderFlowByAccountRes response) {
                        if(!isViewAttached()) return;
                        if (response.getCode() == 0) {
                            // Only code 0 passes data on; a nonzero code sends the server's code
                            // and message to showError.
                            getView().showOrderFlow(response.getData());
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().showError(code, message);
                    }
                });
    }
}
