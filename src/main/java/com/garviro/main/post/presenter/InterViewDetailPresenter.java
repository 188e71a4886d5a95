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

/**
 * Presenter for the interview detail screen. Every request checks that the view is attached before
 * it starts and again in its callback, because the response can arrive after the view has
 * detached.
 */
public class InterViewDetailPresenter extends BasePresenter<InterViewDetailIView> {

    /**
     * Fetches invite info and passes it to showInterViewDetail. A non-zero response code goes to
     * showError with the server's message.
     */
    public void loadInviteInfo(String userToken, String enterpriseUserId, String postingId, String interviewTime) {
        // With no attached view there is nothing to show loading on, so no request is sent.
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(InviteInfoModel.class)
            .setParams(userToken, enterpriseUserId, postingId, interviewTime)
            .execute(new ResponseCallback<InterViewDetailResponse>() {
                @Override
                public void onSuccess(InterViewDetailResponse data) {
                    // The view may have detached while the request was in flight, so this check is
                    // repeated here.
                    if (!isViewAttached()) return;
                    // Loading is hidden before the branch, so both the success and the error
                    // outcome clear it.
                    getView().hideLoading();
                    // Code 0 is the only success value. Any other code, including a positive one,
                    // is shown as an error.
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
     * Same flow as loadInviteInfo, but the result goes to showInterViewUpdate.
     */
    public void loadInterViewDetail(String inviteId, String userToken) {
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(InterViewDetailModel.class)
            .setParams(inviteId, userToken)
            .execute(new ResponseCallback<InterViewDetailResponse>() {
                @Override
                public void onSuccess(InterViewDetailResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (data.getCode() == 0) {
                        getView().showInterViewUpdate(data.getData());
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
     * Uses the same response type as the two loads above, but reports through showInterViewCancel.
     */
    public void loadEmployInfo(String inviteId, String userToken) {
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(EmployInfoModel.class)
            .setParams(inviteId, userToken)
            .execute(new ResponseCallback<InterViewDetailResponse>() {
                @Override
                public void onSuccess(InterViewDetailResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (data.getCode() == 0) {
                        getView().showInterViewCancel(data.getData());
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
     * On code 0 the view is told through onInviteAccepted. It takes no response data.
     */
    public void deliverResume(String recruitId, String userToken, String enterpriseUserId) {
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(DeliveringModel.class)
            .setParams(recruitId, userToken, enterpriseUserId)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        getView().onInviteAccepted();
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
     * On code 0 the view is told through onInviteRejected. The count is sent as a string.
     */
    public void agreeInviteView(String inviteId, String userToken, String count) {
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(AgreeInviteViewModel.class)
            .setParams(inviteId, userToken, count)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        getView().onInviteRejected();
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
     * Ends in the same onInviteRejected outcome as agreeInviteView, so the view cannot tell the
     * two apart on success.
     */
    public void agreeInviteEmploy(String inviteId, String userToken, String count) {
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(AgreeInviteEmployModel.class)
            .setParams(inviteId, userToken, count)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        getView().onInviteRejected();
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
}
