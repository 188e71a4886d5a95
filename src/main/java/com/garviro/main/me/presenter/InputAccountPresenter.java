/*
 * Runs one mobile number lookup for an InputAccountIView. It shows a loading indicator, asks
 * QueryMobileModel using the token and the entered account, and hides the indicator in both
 * callbacks while the view is attached.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.InputAccountIView;
import com.garviro.model.QueryMobileModel;

/**
 * Looks up an account's mobile number for the account input screen.
 */
public class InputAccountPresenter extends BasePresenter<InputAccountIView> {
    public void queryMobile(String token, String account) {
        if (!isViewAttached()) return;
        getView().showLoading();
        ModelFactory.create(QueryMobileModel.class).setParams(token, account).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        // On code 0 the response data is cast to String and passed on as the found
                        // mobile number; any other code goes to showError with the server's
                        // message.
                        getView().onMobileFound((String) result.getData());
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
