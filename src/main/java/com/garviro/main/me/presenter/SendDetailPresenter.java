/*
 * Drives the send-resume detail screen: one method fetches recruitment status and invitation
 * details, and two send an agree value for a recruit id. Each method checks that the view is
 * attached, issues one request through ModelFactory, and routes the reply to a success method of
 * the view or to showError. A server reply with code 0 is success; any other code is shown with
 * the server's own code and message, the same path as a transport failure. The presenter keeps no
 * state of its own, so the three calls can be made in any order.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.applyrecord.SendDetailResponse;
import com.garviro.main.me.iview.SendResumeDetailIView;
import com.garviro.model.AgreeInviteEmployModel;
import com.garviro.model.AgreeInviteViewModel;
import com.garviro.model.RecruitStateModel;

/**
 * Loads invitation status and sends the two invitation agreements. agreeInvite and
 * agreeInviteEmploy differ only in the model they call. Both show loading and clear it in every
 * callback that finds the view attached.
 */
public class SendDetailPresenter extends BasePresenter<SendResumeDetailIView> {

    /**
     *  招聘状态及邀请详细
     */
    public void loadSendDetail(String token, String recruitId) {
       // Returning here sends no request at all, so a detached presenter makes no network call.
       if (!isViewAttached()) return;
        ModelFactory
                .create(RecruitStateModel.class)
                .setParams(token, recruitId)
                .execute(new ResponseCallback<SendDetailResponse>() {
                    @Override
                    public void onSuccess(SendDetailResponse response) {
                        if (!isViewAttached()) return;
                        // Only code 0 hands the data to showSentResumeDetails; for example, a
                        // reply with code 1 goes to showError with that 1 and the server's
                        // message.
                        if (response.getCode() == 0) {
                            getView().showSentResumeDetails(response.getData());
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 意向应聘人员同意邀请应聘头像部分显示的按钮
     */
    public void agreeInvite(String token, String recruitId, String agree) {
        if (!isViewAttached()) return;
        // Loading is shown only after the attach check, and each callback below that still finds
        // the view attached hides it again.
        getView().showLoading();
        ModelFactory
                .create(AgreeInviteViewModel.class)
                .setParams(token, recruitId, agree)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()) return;
                        // Loading is hidden before branching, so it clears whether the server
                        // accepted the agreement or returned an error code.
                        getView().hideLoading();
                        if (response.getCode() == 0) {
                            // onInviteAgreed gets no data from the reply; the view learns only
                            // that the request succeeded.
                            getView().onInviteAgreed();
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showError(code, message);
                    }
                });
    }

    /**
     *  雇方邀请头像部分显示的按钮就是上面一个按钮复制过来就可以
     */
    public void agreeInviteEmploy(String token, String recruitId, String agree) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // Same flow as agreeInvite; only the model and request differ.
        ModelFactory
                .create(AgreeInviteEmployModel.class)
                .setParams(token, recruitId, agree)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        if (response.getCode() == 0) {
                            // This calls the same onInviteAgreed as agreeInvite, so the view
                            // cannot tell from this callback which of the two requests succeeded.
                            getView().onInviteAgreed();
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // If the view detached while the request ran, this returns before
                        // hideLoading and leaves the view untouched.
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showError(code, message);
                    }
                });
    }
}
