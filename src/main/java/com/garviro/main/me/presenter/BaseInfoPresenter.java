/*
 * Loads three separate pieces of account data for the base info screen: the balance, whether a pay
 * password has been set, and version information for a given versionCode. Each query returns early
 * when no view is attached, sends its request through ModelFactory, and hands the result to its
 * own BaseInfoIView method on code 0 or to showError otherwise. None of them touches the loading
 * indicator, and they share no state, so they can be called in any order or side by side.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.BalanceResponse;
import com.garviro.main.me.entity.HasSetPayPWRes;
import com.garviro.main.me.iview.BaseInfoIView;
import com.garviro.main.post.entity.VersionResponse;
import com.garviro.model.BalanceModel;
import com.garviro.model.HasSetPayPwModel;
import com.garviro.model.VersionModel;

/**
 * @Module 基本信息Presenter
 */

public class BaseInfoPresenter extends BasePresenter<BaseInfoIView> {

    /**
     * 查询余额
     *
     * @param token 用户token
     */
    public void queryBalance(String token) {
        // With no view attached nothing is requested.
        if (!isViewAttached()) {
            return;
        }

        ModelFactory.create(BalanceModel.class)
                .setParams(token)
                .execute(new ResponseCallback<BalanceResponse>() {

                    @Override
                    public void onSuccess(BalanceResponse response) {
                        // Checked again in the callback, so a reply that arrives for a detached
                        // view is thrown away.
                        if (isViewAttached()) {
                            if (response.getCode() == 0) {
                                // The view receives the whole BalanceResponse rather than just its
                                // data.
                                getView().showBalance(response);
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
     * 查询是否设置支付密码
     *
     * @param token 用户token
     */
    public void queryHasSetPayPassword(String token) {
        // Same guard as queryBalance: no view, no request.
        if (!isViewAttached()) {
            return;
        }

        ModelFactory.create(HasSetPayPwModel.class)
                .setParams(token)
                .execute(new ResponseCallback<HasSetPayPWRes>() {

                    @Override
                    public void onSuccess(HasSetPayPWRes response) {
                        if (isViewAttached()) {
                            // Only code 0 reaches showHasSetPayPassword. Any other code shows an
                            // error, and the view gets no yes or no answer.
                            if (response.getCode() == 0) {
                                // isData() carries the yes/no answer. It is passed unchanged to
                                // showHasSetPayPassword.
                                getView().showHasSetPayPassword(response.isData());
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
     * 查询新版本
     *
     * @param token 用户token
     * @param versionCode 请求参数
     */
    public void queryVersion(String token, String versionCode) {
        if (!isViewAttached()) {
            return;
        }

        // versionCode is sent as a string after the token.
        ModelFactory.create(VersionModel.class)
                .setParams(token, versionCode)
                .execute(new ResponseCallback<VersionResponse>() {

                    @Override
                    public void onSuccess(VersionResponse response) {
                        if (isViewAttached()) {
                            if (response.getCode() == 0) {
                                // Only getData() is passed on, and this presenter makes no
                                // comparison against versionCode itself.
                                getView().showVersion(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // A transport failure is reported through the same showError as a non-zero
                        // response code.
                        if (isViewAttached()) {
                            getView().showError(code, errorMsg);
                        }
                    }
                });
    }
}
