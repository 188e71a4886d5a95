package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.InputAccountIView;
import com.garviro.model.QueryMobileModel;

/**
 * Looks up a mobile number by code and name for the account input screen.
 */
public class InputAccountPresenter extends BasePresenter<InputAccountIView> {
    public void queryMobile(String code, String name) {
        if (!isViewAttached()) return;
        // Shown only after the attachment check; both callbacks hide it before reporting anything.
        getView().showLoading();
        ModelFactory.create(QueryMobileModel.class).setParams(code, name).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // Only code 0 passes result.getData() to the view; other codes go to
                    // showError.
                    if (result.getCode() == 0) {
                        getView().showAccountInputError((String) result.getData());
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
