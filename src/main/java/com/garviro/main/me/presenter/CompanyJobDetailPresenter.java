/*
 * Drives a company's job detail screen: it fetches a recruit's details and an account's info, and
 * opens or closes the recruit, handing each result to the attached CompanyJobDetailIView. Every
 * method has the same shape: return if no view is attached, create a model through ModelFactory,
 * set its parameters and execute it with a ResponseCallback. A response code of 0 counts as
 * success, and any other code, as well as any onFailure, ends in showError. The view is checked
 * again inside each callback, since it may detach while a request is in flight.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.JobDetailResponse;
import com.garviro.main.me.iview.CompanyJobDetailIView;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.model.AccountInfoModel;
import com.garviro.model.CloseReCruitModel;
import com.garviro.model.OpenAgentReCruitModel;
import com.garviro.model.OpenReCruitModel;
import com.garviro.model.RecruitDetailModel;

public class CompanyJobDetailPresenter extends BasePresenter<CompanyJobDetailIView> {

    /**
     * Shows the loading indicator, then asks RecruitDetailModel for the recruit with the given
     * token and id. While the view is still attached, every callback branch hides the indicator
     * before showing the outcome, so it does not stay up once a reply arrives.
     */
    public void loadJobDetail(String token, String recruitId) {
        // With no attached view nothing is sent, so showLoading never runs without a callback to
        // hide it.
        if (!isViewAttached()) return;
        getView().showLoading();
        ModelFactory.create(RecruitDetailModel.class).setParams(token, recruitId).execute(new ResponseCallback<JobDetailResponse>() {
            @Override
            public void onSuccess(JobDetailResponse result) {
                // The view can detach before the reply arrives; every view call is skipped then,
                // including hideLoading.
                if (isViewAttached()) {
                    getView().hideLoading();
                    // Only code 0 counts as success. For any other code the server's code and
                    // message go to showError, the same path a transport failure takes, so the
                    // view can tell the two apart only by code.
                    if (result.getCode() == 0) {
                        getView().showJobDetail(result.getData());
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    // The indicator is hidden first, so it is gone before the error is shown.
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }

    /**
     * Fetches account info without showing or hiding a loading indicator, so it can run alongside
     * loadJobDetail without touching that indicator; on success it passes result.getData() to
     * showAccountInfo.
     */
    public void loadAccountInfo(String token, String accountId) {
        if (!isViewAttached()) return;
        ModelFactory.create(AccountInfoModel.class).setParams(token, accountId).execute(new ResponseCallback<AccountInfoResponse>() {
            @Override
            public void onSuccess(AccountInfoResponse result) {
                if (isViewAttached()) {
                    if (result.getCode() == 0) {
                        getView().showAccountInfo(result.getData());
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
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

    /**
     * Opens the recruit through OpenReCruitModel, with loading and error handling matching
     * loadJobDetail.
     */
    public void openRecruit(String token, String recruitId) {
        if (!isViewAttached()) return;
        getView().showLoading();
        ModelFactory.create(OpenReCruitModel.class).setParams(token, recruitId).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        // Success carries no payload here; the view is only told through
                        // onRecruitOpened.
                        getView().onRecruitOpened();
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
     * Same flow as openRecruit, with a pay password added. Success reaches the same
     * onRecruitOpened, so the view cannot tell which of the two calls finished.
     */
    public void openAgentRecruit(String token, String recruitId, String payPassword) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // The pay password goes to the model as the third parameter, after the token and the
        // recruit id.
        ModelFactory.create(OpenAgentReCruitModel.class).setParams(token, recruitId, payPassword).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        getView().onRecruitOpened();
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
     * Closes the recruit through CloseReCruitModel, with the same loading and error handling as
     * the two open calls.
     */
    public void closeRecruit(String token, String recruitId) {
        if (!isViewAttached()) return;
        getView().showLoading();
        ModelFactory.create(CloseReCruitModel.class).setParams(token, recruitId).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        // Closing reports through onRecruitClosed, a different view callback from
                        // the two open calls.
                        getView().onRecruitClosed();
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
