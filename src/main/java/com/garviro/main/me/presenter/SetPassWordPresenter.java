/*
 * Loads an application key and sets a pay password, each by a ModelFactory request whose reply is
 * routed to the view. The key request takes no parameters and returns a plain String, so it has no
 * code check. setPayPassword checks for code 0 and brackets its request with showLoading and
 * hideLoading. The presenter keeps no state between the two calls.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.SetPassWordIView;
import com.garviro.model.ApplicationKeyModel;
import com.garviro.model.SetPayPasswordModel;

public class SetPassWordPresenter extends BasePresenter<SetPassWordIView> {

    /**
     *  获取应用加密key
     */
    public void loadApplicationKey() {
        if (!isViewAttached()) return;
        ModelFactory
                .create(ApplicationKeyModel.class)
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (!isViewAttached()) return;
                       // The key string is handed unchanged to onApplicationKey. A failed request
                       // goes to showError instead.
                       getView().onApplicationKey(response);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 设置支付密码
     */
    public void setPayPassword(String token, String mobile, String code, String password) {
        if(!isViewAttached()) return;
        // Shown before the request; both callbacks hide it when the view is still attached.
        getView().showLoading();
        ModelFactory
                .create(SetPayPasswordModel.class)
                .setParams(token, mobile, code, password)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(!isViewAttached()) return;
                        getView().hideLoading();
                        if (response.getCode() == 0) {
                            // Only code 0 reports success; for example, a reply with code 2 goes
                            // to showError with its message.
                            getView().onPasswordSet();
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showError(code, message);
                    }
                });
    }
}
