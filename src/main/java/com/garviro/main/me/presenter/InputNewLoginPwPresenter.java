/*
 * Serves the password reset screen through two independent requests. Each checks that the view is
 * attached before sending and checks again when the reply arrives. Only resetLoginPassword shows a
 * loading indicator and checks a response code.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.InputNewLoginPwIView;
import com.garviro.model.ApplicationKeyModel;
import com.garviro.model.ResetLoginPWModel;

/**
 * Password reset screen. resetLoginPassword sends the new password with the SMS code and the
 * account, and loadApplicationKey fetches a key as a plain string.
 */
public class InputNewLoginPwPresenter extends BasePresenter<InputNewLoginPwIView> {

    public void loadApplicationKey() {
        if (!isViewAttached()) return;
        // ApplicationKeyModel takes no parameters, not even a token, and its callback is typed
        // String. There is no response code to check, so any onSuccess result goes straight to
        // onApplicationKey.
        ModelFactory.create(ApplicationKeyModel.class).execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().onApplicationKey(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        });
    }

    public void resetLoginPassword(String token, String phone, String password, String code, String account) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // Parameters go in this order: token, phone, password, code, account. Here code is the SMS
        // code, not a response code.
        ModelFactory.create(ResetLoginPWModel.class).setParams(token, phone, password, code, account).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        getView().onPasswordChanged();
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }
}
