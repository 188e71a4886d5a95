/*
 * Sends the login screen's three requests through models from ModelFactory and turns each outcome
 * into a call on the attached LoginIView. Each method returns without sending anything when no
 * view is attached. Each callback checks again, because the view can detach while a request is in
 * flight. login shows the loading indicator and leaves it showing on success, loadAccountInit
 * hides it on every outcome without showing it, and loadApplicationKey never touches it. Calling
 * login and then loadAccountInit with the returned token therefore opens and closes the indicator
 * once.
 */
package com.garviro.main.login.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.login.entity.AccountInitResponse;
import com.garviro.main.login.iview.LoginIView;
import com.garviro.model.AccountInitModel;
import com.garviro.model.ApplicationKeyModel;
import com.garviro.model.LoginPWModel;

public class LoginPresenter extends BasePresenter<LoginIView> {

    public void loadApplicationKey() {
        if (!isViewAttached()) {
            return;
        }
        // The key goes to the view as received; a failure goes to showError with the model's code
        // and message.
        ModelFactory.create(ApplicationKeyModel.class).execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String applicationKey) {
                if (isViewAttached()) {
                    getView().onApplicationKey(applicationKey);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (isViewAttached()) {
                    getView().showError(code, message);
                }
            }
        });
    }

    public void loadAccountInit(final String token) {
        if (!isViewAttached()) {
            return;
        }
        // A transport failure and a nonzero response code both end in hideLoading followed by
        // showError, so the view sees the same pair of calls either way.
        ModelFactory.create(AccountInitModel.class).setParams(token).execute(new
                ResponseCallback<AccountInitResponse>() {
            @Override
            public void onSuccess(AccountInitResponse accountInitResponse) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // Code 0 means success. Any other code goes to showError together with the
                    // server message.
                    if (accountInitResponse.getCode() == 0) {
                        getView().onAccountLoaded(accountInitResponse.getData());
                    } else {
                        getView().showError(accountInitResponse.getCode(), accountInitResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(code, message);
                }
            }
        });
    }

    public void login(String loginNo, String password) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(LoginPWModel.class).setParams(loginNo, password).execute(new
                ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isViewAttached()) {
                    // On code 0 the indicator is left showing while onTokenReceived receives the
                    // response data.
                    if (response.getCode() == 0) {
                        // The data is cast to String, so a code-0 response must carry the token as
                        // a string or the cast throws.
                        getView().onTokenReceived((String) response.getData());
                    } else {
                        getView().hideLoading();
                        getView().showError(response.getCode(), response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(code, message);
                }
            }
        });
    }
}
