/*
 * Sends a five-field registration and loads account data for a token, reporting each result to the
 * attached RegisterIView. Both methods skip the request when no view is attached and check again
 * in each callback, since the view may detach before the response arrives. register shows the
 * loading indicator and leaves it up on code 0 while the token goes to onTokenReceived;
 * loadAccountInit is the method that hides it on every outcome.
 */
package com.garviro.main.login.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.login.entity.AccountInitResponse;
import com.garviro.main.login.iview.RegisterIView;
import com.garviro.model.AccountInitModel;
import com.garviro.model.RegisterModel;

public class RegisterPresenter extends BasePresenter<RegisterIView> {

    public void register(String phone, String account, String password,
                         String role, String code) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(RegisterModel.class).setParams(phone, account, password,
                role,code).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if(isViewAttached()){
                    // Only code 0 counts as success; any other code, such as 1, hides the
                    // indicator and shows the server message with that code.
                    if (response.getCode()==0){
                        // The data is cast to String, so a code-0 response must carry the token as
                        // a string or the cast throws.
                        getView().onTokenReceived((String) response.getData());
                    }else{
                        getView().hideLoading();
                        getView().showError(response.getCode(),response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if(isViewAttached()){
                    // A request failure also ends the indicator, so code 0 is the only outcome of
                    // register that leaves it showing.
                    getView().hideLoading();
                    getView().showError(code,message);
                }
            }
        });
    }

    /**
     * No showLoading() here, but hideLoading() runs on every outcome. A code of 0 delivers the
     * account data; any other code is reported through showError.
     */
    public void loadAccountInit(final String token) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(AccountInitModel.class).setParams(token).execute(new
                ResponseCallback<AccountInitResponse>() {
            @Override
            public void onSuccess(AccountInitResponse accountInitResponse) {
                if (isViewAttached()) {
                    getView().hideLoading();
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
}
