/*
 * Loads the list of services on offer for a BuyServiceIView. The loading indicator is shown while
 * the request runs and hidden on every reply that finds the view attached. Code 0 with a non-empty
 * list calls showServiceList, and other codes or failures call showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.PayViewListResponse;
import com.garviro.main.me.iview.BuyServiceIView;
import com.garviro.model.PayViewListModel;

/**
 * @Module 购买服务Presenter
 */

public class BuyServicePresenter extends BasePresenter<BuyServiceIView> {

    /**
     * 查询服务列表
     *
     * @param token 用户token
     */
    public void queryPayViewList(String token) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        ModelFactory.create(PayViewListModel.class)
                .setParams(token)
                .execute(new ResponseCallback<PayViewListResponse>() {
                    @Override
                    public void onSuccess(PayViewListResponse response) {
                        if (isViewAttached()) {
                            getView().hideLoading();

                            if (response.getCode() == 0) {
                                // An empty list on code 0 calls neither showServiceList nor
                                // showError, so the view receives only hideLoading.
                                if (!response.getData().isEmpty()) {
                                    getView().showServiceList(response.getData());
                                }
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // hideLoading comes first, so the indicator is closed before the error is
                        // reported.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(code, errorMsg);
                        }
                    }
                });
    }
}
