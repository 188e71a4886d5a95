/*
 * Saves the profile completion form for either an enterprise or an agent and reports the outcome
 * to a CompleteInfoIView. Both methods send the token, icon and intro through their own model and
 * differ only in the last field, envs for an enterprise and advs for an agent. Success from either
 * reaches the same onInfoCompleted. A loading indicator is shown before each request and hidden in
 * every callback branch while the view is attached.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.CompleteInfoIView;
import com.garviro.model.ModifyAgentModel;
import com.garviro.model.ModifyEnterpriseModel;

public class CompleteInfoPresenter extends BasePresenter<CompleteInfoIView> {
    public void modifyEnterprise(String token, String icon, String intro, String envs) {
        // With no view there is no request, and returning here also keeps showLoading from running
        // with nothing to hide it.
        if (!isViewAttached()) return;
        getView().showLoading();
        ModelFactory.create(ModifyEnterpriseModel.class).setParams(token, icon, intro, envs).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // Code 0 is the only success code; other codes pass the server's code and
                    // message to showError.
                    if (result.getCode() == 0) {
                        getView().onInfoCompleted();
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

    /**
     * Follows the same flow as modifyEnterprise, sent through ModifyAgentModel with advs in the
     * last position.
     */
    public void modifyAgent(String token, String icon, String intro, String advs) {
        if (!isViewAttached()) return;
        getView().showLoading();
        ModelFactory.create(ModifyAgentModel.class).setParams(token, icon, intro, advs).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        getView().onInfoCompleted();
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
