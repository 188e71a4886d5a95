/*
 * Serves a screen about one received resume through six requests: three that return
 * DeliverViewResponse, an employment invitation, an inappropriate report and a view-balance read.
 * Each builds its model through ModelFactory and executes it; the callback checks that the view is
 * still attached, then maps code 0 to a view method and anything else to showError.
 * loadDeliverView, loadMixView and loadViewBalance run without a loading indicator. payView,
 * inviteEmploy and reportInappropriate show loading and hide it in both callback paths.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.garviro.main.post.entity.InviteResponse;
import com.garviro.main.post.entity.ViewBalanceResponse;
import com.garviro.main.post.iview.ReceiveResumeDetailIView;
import com.garviro.model.DeliverViewModel;
import com.garviro.model.InappropriateModel;
import com.garviro.model.InvitedEmployModel;
import com.garviro.model.MixViewModel;
import com.garviro.model.PayViewModel;
import com.garviro.model.ViewBalanceModel;

public class ReceiveResumeDetailPresenter  extends BasePresenter<ReceiveResumeDetailIView> {

    /**
     * token, recruitId and accountId go to setParams in this order; MixViewModel, PayViewModel and
     * InappropriateModel are given the same three values in the same order.
     */
    public void loadDeliverView(String token, String recruitId, String accountId) {
        if (!isViewAttached()) return;

        ModelFactory.create(DeliverViewModel.class)
            .setParams(token, recruitId, accountId)
            .execute(new ResponseCallback<DeliverViewResponse>() {
                @Override
                public void onSuccess(DeliverViewResponse data) {
                    if (!isViewAttached()) return;
                    if (data.getCode() == 0) {
                        getView().showDeliverView(data.getData());
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    getView().showError(code, msg);
                }
            });
    }

    /**
     * Differs from loadDeliverView only in the model; both reach showDeliverView, so the view
     * cannot tell which request produced the data.
     */
    public void loadMixView(String token, String recruitId, String accountId) {
        if (!isViewAttached()) return;

        ModelFactory.create(MixViewModel.class)
            .setParams(token, recruitId, accountId)
            .execute(new ResponseCallback<DeliverViewResponse>() {
                @Override
                public void onSuccess(DeliverViewResponse data) {
                    if (!isViewAttached()) return;
                    if (data.getCode() == 0) {
                        getView().showDeliverView(data.getData());
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    getView().showError(code, msg);
                }
            });
    }

    /**
     * Unlike the two loads, this shows loading, and a success goes to showDeliverUpdate instead of
     * showDeliverView.
     */
    public void payView(String token, String recruitId, String accountId) {
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(PayViewModel.class)
            .setParams(token, recruitId, accountId)
            .execute(new ResponseCallback<DeliverViewResponse>() {
                @Override
                public void onSuccess(DeliverViewResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        getView().showDeliverUpdate(data.getData());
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
     * Takes the token, the invitee's id and the recruit id. The result goes to onEmployInvited.
     */
    public void inviteEmploy(String token, String inviteeId, String recruitId) {
        if (!isViewAttached()) return;

        getView().showLoading();

        // setParams gets token, inviteeId, recruitId, which differs from the token, recruitId,
        // accountId order of the other calls here, so callers must pass the invitee before the
        // recruit.
        ModelFactory.create(InvitedEmployModel.class)
            .setParams(token, inviteeId, recruitId)
            .execute(new ResponseCallback<InviteResponse>() {
                @Override
                public void onSuccess(InviteResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        // Null data on a success code stops here after loading is hidden, so
                        // onEmployInvited is never called with null.
                        if(data.getData() == null){
                            return;
                        }
                        getView().onEmployInvited(data.getData());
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
     * rightNowState is the refused state the caller picks, sent as given. On code 0 the view is
     * told through onResumeRefused.
     */
    public void reportInappropriate(String token, String recruitId, String accountId, String rightNowState) {
        if (!isViewAttached()) return;

        getView().showLoading();

        // rightNowState goes to setParams fourth, after the same token, recruitId, accountId
        // values that the loads send.
        ModelFactory.create(InappropriateModel.class)
            .setParams(token, recruitId, accountId, rightNowState)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    if (data.getCode() == 0) {
                        // The success path gives the view no data, only the onResumeRefused
                        // notice.
                        getView().onResumeRefused();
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
     * Only the token is sent, so this balance read is not tied to any recruit or resume.
     */
    public void loadViewBalance(String token) {
        if (!isViewAttached()) return;

        ModelFactory.create(ViewBalanceModel.class)
            .setParams(token)
            .execute(new ResponseCallback<ViewBalanceResponse>() {
                @Override
                public void onSuccess(ViewBalanceResponse data) {
                    if (!isViewAttached()) return;

                    if (data.getCode() == 0) {
                        // Null data on code 0 is dropped without a view call, so showBalance only
                        // receives a non-null value.
                        if(data.getData() == null) return;
                        getView().showBalance(data.getData());
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    // Failure calls showError without hideLoading, since this request never showed
                    // loading.
                    getView().showError(code, msg);
                }
            });
    }


}
