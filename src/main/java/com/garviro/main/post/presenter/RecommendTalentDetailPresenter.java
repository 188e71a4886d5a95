/*
 * Drives a talent detail screen: it loads the detail, pays to view it, reads the viewing balance,
 * and adds or invites the talent. Each action returns early without a view. Otherwise it executes
 * its model built by ModelFactory, sends code 0 results to a dedicated view method, and sends
 * everything else to showError. loadMixView, payView, addTalent and inviteRecruit wrap the request
 * in showLoading and hideLoading, while loadViewBalance shows no indicator. No fields are kept, so
 * overlapping calls reach the view in whatever order their callbacks run.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.garviro.main.post.entity.ViewBalanceResponse;
import com.garviro.main.post.iview.RecommendTalentDetailIView;
import com.garviro.model.AddTalentModel;
import com.garviro.model.InviteRecruitModel;
import com.garviro.model.MixViewModel;
import com.garviro.model.PayViewModel;
import com.garviro.model.ViewBalanceModel;

public class RecommendTalentDetailPresenter extends BasePresenter<RecommendTalentDetailIView> {
    public void loadMixView(String token, String recruitId, String accountId) {
        if (!isViewAttached()) {
            return;
        }
        // showLoading runs only after the attachment check, so a detached view never gets an
        // indicator.
        getView().showLoading();
        ModelFactory.create(MixViewModel.class).setParams(token, recruitId, accountId)
            .execute(new ResponseCallback<DeliverViewResponse>() {
                @Override
                public void onSuccess(DeliverViewResponse data) {
                    if (isViewAttached()) {
                        // hideLoading runs before the code check, so success and error responses
                        // both dismiss the indicator. It is skipped only when the view has
                        // detached by then.
                        getView().hideLoading();
                        if (data.getCode() == 0) {
                            getView().showTalentDetail(data.getData());
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        // On failure the indicator is also hidden first and the error shown
                        // second, the same order as in onSuccess.
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }

    /**
     * Uses the same response type as loadMixView but hands the result to showTalentUpdate
     * instead of showTalentDetail.
     */
    public void payView(String token, String recruitId, String accountId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(PayViewModel.class).setParams(token, recruitId, accountId)
            .execute(new ResponseCallback<DeliverViewResponse>() {
                @Override
                public void onSuccess(DeliverViewResponse data) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (data.getCode() == 0) {
                            getView().showTalentUpdate(data.getData());
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }

    /**
     * Only the token is sent, and unlike the other actions this one toggles no loading indicator.
     */
    public void loadViewBalance(String token) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(ViewBalanceModel.class).setParams(token)
            .execute(new ResponseCallback<ViewBalanceResponse>() {
                @Override
                public void onSuccess(ViewBalanceResponse data) {
                    if (isViewAttached()) {
                        if (data.getCode() == 0) {
                            // A code 0 response with null data is dropped: neither
                            // showTalentBalance nor showError is called, so the view keeps
                            // whatever balance it already had.
                            if (data.getData() != null) {
                                getView().showTalentBalance(data.getData());
                            }
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }

    /**
     * json is forwarded as an already serialized string; this presenter neither builds nor checks
     * it.
     */
    public void addTalent(String token, String json) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(AddTalentModel.class).setParams(token, json)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (data.getCode() == 0) {
                            // onTalentAdded takes no payload, so the view learns only that the add
                            // succeeded.
                            getView().onTalentAdded();
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }

    /**
     * Sends a token and a JSON body, as addTalent does, but success calls onTalentInvited.
     */
    public void inviteRecruit(String token, String json) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(InviteRecruitModel.class).setParams(token, json)
            .execute(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (data.getCode() == 0) {
                            getView().onTalentInvited();
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }
}
