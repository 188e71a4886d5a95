/*
 * Backs an interview-detail screen with six requests, all built the same way: guard on view
 * attachment, call showLoading, build one model through ModelFactory, hand it the method's
 * arguments with setParams and execute it. Each callback checks attachment again and hides
 * loading. It then sends a response code of 0 to a method-specific view call, and any other code,
 * or a failure from the request layer, to showError. The presenter keeps no fields of its own, so
 * the methods can be called in any order and more than one request can be in flight.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.post.entity.InterViewDetailResponse;
import com.garviro.main.post.iview.InterViewDetailIView;
import com.garviro.model.AgreeInviteEmployModel;
import com.garviro.model.AgreeInviteViewModel;
import com.garviro.model.DeliveringModel;
import com.garviro.model.EmployInfoModel;
import com.garviro.model.InterViewDetailModel;
import com.garviro.model.InviteInfoModel;

public class InterViewDetailPresenter extends BasePresenter<InterViewDetailIView> {

    /**
     * Fetches invite info and passes it to showInviteInfo. A non-zero response code goes to
     * showError with the server's message.
     */
    public void loadInviteInfo(String token, String accountId, String recruitId, String agentId) {
        // With no attached view the method returns before a model is created or executed, so
        // nothing is sent and no callback will arrive for this call.
        if (!isViewAttached()) return;

        // Loading is shown before execute and hidden in both onSuccess and onFailure, so any new
        // early return added to a callback must also call hideLoading.
        getView().showLoading();

        // The four ids go to setParams in the same order as this method's parameters, token first.
        ModelFactory.create(InviteInfoModel.class)
            .setParams(token, accountId, recruitId, agentId)
            .execute(new ResponseCallback<InterViewDetailResponse>() {
                @Override
                public void onSuccess(InterViewDetailResponse data) {
                    // The callback runs after the request finishes, so attachment is checked
                    // again; if the view is gone, the response is dropped without any view call.
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    // A response that arrives can still be a server error: only code 0 counts as
                    // success, so a response with code 1 ends in showError(1, its message) instead
                    // of showInviteInfo.
                    if (data.getCode() == 0) {
                        getView().showInviteInfo(data.getData());
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // This code and message come from the request layer rather than from a parsed
                    // response, but they reach the same showError as server errors, so the view
                    // handles both kinds alike.
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            });
    }


    /**
     * Same flow as loadInviteInfo, but the result goes to showInterViewDetail.
     */
    public void loadInterViewDetail(String token, String inviteId) {
        if (!isViewAttached()) return;

        getView().showLoading();

        // Only token and inviteId are sent; the response type is shared with loadInviteInfo and
        // loadEmployInfo, and only the view method called on success differs.
        ModelFactory.create(InterViewDetailModel.class)
            .setParams(token, inviteId)
            .execute(new ResponseCallback<InterViewDetailResponse>() {
                @Override
                public void onSuccess(InterViewDetailResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (data.getCode() == 0) {
                        getView().showInterViewDetail(data.getData());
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
     * Uses the same response type as the two loads above, but reports through showEmployInfo.
     */
    public void loadEmployInfo(String token, String inviteId) {
        if (!isViewAttached()) return;

        getView().showLoading();

        // EmployInfoModel receives the same two values in the same order as InterViewDetailModel,
        // token then inviteId.
        ModelFactory.create(EmployInfoModel.class)
            .setParams(token, inviteId)
            .execute(new ResponseCallback<InterViewDetailResponse>() {
                @Override
                public void onSuccess(InterViewDetailResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    // data.getData() is handed over as returned, without the null filter used by
                    // the invitation callbacks in InterViewPresenter.
                    if (data.getCode() == 0) {
                        getView().showEmployInfo(data.getData());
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
     * On code 0 the view is told through onResumeDelivered. It takes no response data.
     */
    public void deliverResume(String token, String recruitId, String agentId) {
        if (!isViewAttached()) return;

        getView().showLoading();

        // DeliveringModel is built with the same three values as in
        // JobDetailPresenter.deliverResume, and both report success through onResumeDelivered.
        ModelFactory.create(DeliveringModel.class)
            .setParams(token, recruitId, agentId)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    // Only the code is read from BaseResponse here, so the success path gives the
                    // view no payload.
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
     * On code 0 the view is told through onInviteAgreed. agree is sent as a string.
     */
    public void agreeInviteView(String token, String recruitId, String agree) {
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(AgreeInviteViewModel.class)
            .setParams(token, recruitId, agree)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        getView().onInviteAgreed();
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
     * Ends in the same onInviteAgreed outcome as agreeInviteView, so the view cannot tell the
     * two apart on success.
     */
    public void agreeInviteEmploy(String token, String recruitId, String agree) {
        if (!isViewAttached()) return;

        getView().showLoading();

        // Differs from agreeInviteView only in the model that is built; the arguments and both
        // callbacks are the same.
        ModelFactory.create(AgreeInviteEmployModel.class)
            .setParams(token, recruitId, agree)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        getView().onInviteAgreed();
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    // Loading is hidden before the error is shown, matching the success path, so
                    // either kind of error also ends the loading state.
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            });
    }
}
