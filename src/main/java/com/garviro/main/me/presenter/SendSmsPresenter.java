/*
 * Runs four account and SMS requests for a verification screen, each built by ModelFactory with
 * its parameters and answered through a ResponseCallback. Every method returns at once without a
 * request if no view is attached. Every callback checks again, since the view can detach while a
 * request is pending. A reply with code 0 goes to a method named for that step, such as onSmsSent
 * or onMobileFound; any other code, and any failed request, goes to showError. The methods hold no
 * state of their own, so the order of steps, such as sending before checking, is left to the
 * caller.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.login.entity.CheckAccountRes;
import com.garviro.main.me.iview.SendSmsIView;
import com.garviro.model.CheckAccountModel;
import com.garviro.model.CheckSmsModel;
import com.garviro.model.QueryMobileModel;
import com.garviro.model.SendSMSModel;

/**
 * Handles SMS sending and checking, account mobile lookup and account-name checks. All but
 * checkAccount show a loading indicator and hide it in both callbacks.
 */
public class SendSmsPresenter extends BasePresenter<SendSmsIView> {

    /**
     * 发送短信
     */
    public void sendSms(String token, String phone) {
        if (!isViewAttached()) return;
        // Shown before the request starts; each callback hides it only after confirming the view
        // is still attached.
        getView().showLoading();
        ModelFactory
                .create(SendSMSModel.class)
                .setParams(token, phone)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()) return;
                        // hideLoading runs before the code check so the indicator clears whether
                        // the code is 0 or not.
                        getView().hideLoading();
                        if (response.getCode() == 0) {
                            getView().onSmsSent();
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 短信验证
     */
    public void checkSms(String phone, String code) {
        if (!isViewAttached()) return;
        getView().showLoading();
        ModelFactory
                .create(CheckSmsModel.class)
                .setParams("",phone, code)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        if (response.getCode() == 0) {
                            // A passed check reports onSmsChecked, not onSmsSent, so the view
                            // can tell it apart from a sent SMS.
                            getView().onSmsChecked();
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        // Failed requests reach the same showError as nonzero codes, so the view
                        // cannot tell the two apart from this call.
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 查询手机号
     */
    public void queryMobile(String token, String account) {
        if (!isViewAttached()) return;

        getView().showLoading();
        ModelFactory
                .create(QueryMobileModel.class)
                .setParams(token, account)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        if (response.getCode() == 0) {
                            // data is cast to String before reaching onMobileFound, so this call
                            // expects the server to send a String in data.
                            getView().onMobileFound((String) response.getData());
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 检错账户名是否存在
     */
    public void checkAccount(String account) {
        if (!isViewAttached()) return;
        // No loading indicator here, unlike the other three methods, so both callbacks skip
        // hideLoading.
        ModelFactory
                .create(CheckAccountModel.class)
                .setParams(account)
                .execute(new ResponseCallback<CheckAccountRes>() {
                    @Override
                    public void onSuccess(CheckAccountRes response) {
                        if (!isViewAttached()) return;
                        if (response.getCode() == 0) {
                            // The whole CheckAccountRes goes to the view rather than just its
                            // data, so the view reads the result from the response itself.
                            getView().showAccountCheck(response);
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
