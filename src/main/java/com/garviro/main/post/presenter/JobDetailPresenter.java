/*
 * Backs a job-detail screen with five independent requests: the job detail, account info for an
 * accountId, delivering a resume, and adding or removing a collect on a recruit. Each method
 * builds its model through ModelFactory, passes its arguments to setParams and executes it. The
 * callback checks that the view is still attached, then sends code 0 to a dedicated view method
 * and any other code, or a request failure, to showError. loadAccountInfo runs without a loading
 * indicator, while the other four show loading before the request and hide it in both callback
 * paths.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.JobDetailResponse;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.main.post.iview.JobDetailIView;
import com.garviro.model.AccountInfoModel;
import com.garviro.model.AddCollectModel;
import com.garviro.model.DeleteCollectModel;
import com.garviro.model.DeliveringModel;
import com.garviro.model.RecruitDetailModel;

public class JobDetailPresenter extends BasePresenter<JobDetailIView> {

    /**
     * Shows loading for the whole request. The detail goes to showJobDetail.
     */
    public void loadJobDetail(String userToken, String recruitId) {
        // With no attached view, no model is built and nothing is sent.
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(RecruitDetailModel.class)
            .setParams(userToken, recruitId)
            .execute(new ResponseCallback<JobDetailResponse>() {
                @Override
                public void onSuccess(JobDetailResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        // The detail is passed on as returned, with no null or empty check before
                        // showJobDetail.
                        getView().showJobDetail(data.getData());
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            });
    }

    /**
     * Unlike the other requests here, this one makes no showLoading or hideLoading call, so it
     * leaves the indicator to whichever request set it.
     */
    public void loadAccountInfo(String token, String accountId) {
        if (!isViewAttached()) return;

        ModelFactory.create(AccountInfoModel.class)
            .setParams(token, accountId)
            .execute(new ResponseCallback<AccountInfoResponse>() {
                @Override
                public void onSuccess(AccountInfoResponse data) {
                    if (!isViewAttached()) return;

                    if (data.getCode() == 0) {
                        // Null data on a success code is dropped rather than passed to
                        // showCompanyInfo.
                        if(data.getData() == null) return;
                        getView().showCompanyInfo(data.getData());
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    // The error is still reported, but there is no hideLoading call because this
                    // request never showed loading.
                    getView().showError(code, msg);
                }
            });
    }

    /**
     * On code 0 the view is told through onResumeDelivered.
     */
    public void deliverResume(String token, String recruitId, String agentId) {
        if (!isViewAttached()) return;

        getView().showLoading();

        // Uses the same DeliveringModel call as InterViewDetailPresenter.deliverResume: token,
        // recruitId, agentId in that order.
        ModelFactory.create(DeliveringModel.class)
            .setParams(token, recruitId, agentId)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        getView().onResumeDelivered();
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            });
    }

    /**
     * Sends token and recruitId; on code 0 the view is told through onJobCollected, the
     * counterpart of deleteCollect's onJobUncollected.
     */
    public void addCollect(String token, String recruitId) {
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(AddCollectModel.class)
            .setParams(token, recruitId)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        getView().onJobCollected();
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            });
    }

    /**
     * Sends userToken and recruitId. On code 0 the view is told through onJobUncollected.
     */
    public void deleteCollect(String userToken, String recruitId) {
        if (!isViewAttached()) return;

        getView().showLoading();

        // DeleteCollectModel takes the same two values as AddCollectModel, so the two calls differ
        // only in the model and in the view method called on success.
        ModelFactory.create(DeleteCollectModel.class)
            .setParams(userToken, recruitId)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        getView().onJobUncollected();
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    // On failure neither onJobCollected nor onJobUncollected is called, so the
                    // view's collected state stays as it was and only showError reports the
                    // problem.
                    getView().showError(code, msg);
                }
            });
    }
}
