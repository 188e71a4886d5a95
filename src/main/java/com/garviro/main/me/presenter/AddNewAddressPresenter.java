/*
 * Runs the two server calls of the new-address screen, region lookup and address creation, and
 * sends each result to the attached AddNewAddressIView. Each method returns early when no view is
 * attached, builds its request through ModelFactory with the caller's strings in order, and
 * handles the outcome in a ResponseCallback. A response code of 0 counts as success, and any other
 * code or a transport failure goes to showError with its code and message. Only createLocation
 * drives the loading indicator.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.entity.RegionsResponse;
import com.garviro.main.me.iview.AddNewAddressIView;
import com.garviro.model.CreateLocationModel;
import com.garviro.model.RegionsModel;

/**
 * @Module 新建地址Presenter
 */

public class AddNewAddressPresenter extends BasePresenter<AddNewAddressIView> {

    /**
     * 查询区域
     *
     * @param token    token
     * @param containDistrict 是否包含区县
     */
    public void queryRegions(String token, String containDistrict) {
        // With no view there is nowhere to show the result, so no request is sent and the caller
        // gets no signal.
        if (!isViewAttached()) {
            return;
        }

        ModelFactory.create(RegionsModel.class)
                .setParams(token, containDistrict)
                .execute(new ResponseCallback<RegionsResponse>() {

                    @Override
                    public void onSuccess(RegionsResponse response) {
                        // Checked again inside the callback, so a reply that arrives after the
                        // view has been detached is dropped instead of reaching getView().
                        if (isViewAttached()) {
                            if (response.getCode() == 0) {
                                // The whole RegionsResponse is handed to the view, not just its
                                // data.
                                getView().showRegions(response);
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (isViewAttached()) {
                            getView().showError(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 创建地址
     *
     * @param token 用户token
     * @param data  请求参数
     */
    public void createLocation(String token, String data) {
        if (!isViewAttached()) {
            return;
        }

        // showLoading is paired with hideLoading in both callback paths below, so every reply that
        // finds the view attached closes the indicator, whether it succeeded or not.
        getView().showLoading();
        ModelFactory.create(CreateLocationModel.class)
                .setParams(token, data)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (isViewAttached()) {
                            getView().hideLoading();

                            if (baseResponse.getCode() == 0) {
                                getView().onAddressSaved();
                            } else {
                                getView().showError(baseResponse.getCode(), baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(code, errorMsg);
                        }
                    }
                });
    }
}
