/*
 * Loads the two parts of a company detail screen, account info and enterprise states, as
 * independent requests that report to CompanyDetailIView through separate methods. Both return
 * early when no view is attached and recheck attachment in their callbacks. Only loadAccountInfo
 * shows and hides a loading indicator. Only it skips the view when a successful response has no
 * data, while loadEnterpriseStates passes getData() through as it is.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.main.post.entity.EnterpriseStatesRes;
import com.garviro.main.post.iview.CompanyDetailIView;
import com.garviro.model.AccountInfoModel;
import com.garviro.model.EnterpriseStatesModel;

public class CompanyDetailPresenter extends BasePresenter<CompanyDetailIView> {

    public void loadAccountInfo(String token, String accountId){
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        ModelFactory.create(AccountInfoModel.class).setParams(token, accountId).execute(new ResponseCallback<AccountInfoResponse>() {
            @Override
            public void onSuccess(AccountInfoResponse response) {
                if (isViewAttached()){
                    getView().hideLoading();
                    if (response.getCode() == 0){
                        // A code 0 reply with null data ends here with the indicator already
                        // hidden, but neither showAccountInfo nor showError is called.
                        if (response.getData() != null){
                            getView().showAccountInfo(response.getData());
                        }
                    }else{
                        getView().showError(response.getCode(), response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().showError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * enterpriseId is forwarded as is, and no loading indicator is used, so this call never
     * toggles the indicator that loadAccountInfo manages.
     */
    public void loadEnterpriseStates(String token, String enterpriseId){
        if (!isViewAttached()){
            return;
        }

        ModelFactory.create(EnterpriseStatesModel.class).setParams(token, enterpriseId).execute(new ResponseCallback<EnterpriseStatesRes>() {
            @Override
            public void onSuccess(EnterpriseStatesRes enterpriseStatesRes) {
                if (isViewAttached()) {
                    if (enterpriseStatesRes.getCode() == 0) {
                        getView().showEnterpriseStates(enterpriseStatesRes.getData());
                    } else {
                        getView().showError(enterpriseStatesRes.getCode(), enterpriseStatesRes.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().showError(errorCode, errorMessage);
                }
            }
        });
    }

}
