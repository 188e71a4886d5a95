/*
 * Feeds the account screen with five independent token-based reads: account info, initial account
 * data, two kinds of balance, and an answer check. None shows a loading indicator and none relies
 * on another having run first, so the view can call them in any order. Each returns early when no
 * view is attached, checks again inside both callbacks, and routes code 0 to its own show method
 * while any other code or a request failure goes to showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.login.entity.AccountInitResponse;
import com.garviro.main.me.entity.BalanceResponse;
import com.garviro.main.me.entity.CheckAnswerRes;
import com.garviro.main.me.iview.MeFragmentIView;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.main.post.entity.ViewBalanceResponse;
import com.garviro.model.AccountInfoModel;
import com.garviro.model.AccountInitModel;
import com.garviro.model.BalanceModel;
import com.garviro.model.CheckAnswerModel;
import com.garviro.model.ViewBalanceModel;

public class MeFragmentPresenter extends BasePresenter<MeFragmentIView> {

    /**
     * 加载帐号信息
     *
     * @param token String
     * @param accountId String
     */
    public void loadAccountInfo(String token, String accountId) {
        // Returns before the model is created, so a detached view costs no request.
        if(!isViewAttached()) {
            return;
        }

        ModelFactory.create(AccountInfoModel.class)
                .setParams(token, accountId)
                .execute(new ResponseCallback<AccountInfoResponse>() {
                    @Override
                    public void onSuccess(AccountInfoResponse response) {
                        if(isViewAttached()) {
                            // For code 0 the data payload goes to showAccountInfo as it came; no
                            // null check is done here, unlike in loadViewBalance.
                            if(response.getCode() == 0) {
                                getView().showAccountInfo(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 加载帐号初始信息
     *
     * @param token String
     */
    public void loadAccountInit(String token) {
        if(!isViewAttached()) {
            return;
        }

        // Only the token is sent here, with no account id, unlike loadAccountInfo.
        ModelFactory.create(AccountInitModel.class)
                .setParams(token)
                .execute(new ResponseCallback<AccountInitResponse>() {
                    @Override
                    public void onSuccess(AccountInitResponse response) {
                        if(isViewAttached()) {
                            if(response.getCode() == 0) {
                                // Same code-0 rule as loadAccountInfo; the initial account data is
                                // passed to the view unchanged.
                                getView().showAccountInit(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 查询余额
     *
     * @param token String
     */
    public void loadViewBalance(String token) {
        if(!isViewAttached()) {
            return;
        }

        // Uses ViewBalanceModel, which is a different model, response type and view callback from
        // loadBalance below.
        ModelFactory.create(ViewBalanceModel.class)
                .setParams(token)
                .execute(new ResponseCallback<ViewBalanceResponse>() {
                    @Override
                    public void onSuccess(ViewBalanceResponse response) {
                        if(isViewAttached()) {
                            if(response.getCode() == 0) {
                                // A success with null data reaches neither showViewBalance nor
                                // showError, so the view gets no callback at all in that case.
                                if(response.getData() != null) {
                                    getView().showViewBalance(response.getData());
                                }
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 校验答案
     *
     * @param token String
     * @param accountId String
     */
    public void checkAnswer (String token, String accountId) {
        if(!isViewAttached()) {
            return;
        }

        // Sends the same (token, accountId) pair as loadAccountInfo but through a separate model
        // with its own result type.
        ModelFactory.create(CheckAnswerModel.class)
                .setParams(token, accountId)
                .execute(new ResponseCallback<CheckAnswerRes>() {
                    @Override
                    public void onSuccess(CheckAnswerRes res) {
                        if (isViewAttached())  {
                            if(res.getCode() == 0) {
                                // The account id is sent unchanged. The view gets the result data
                                // only when the code is 0.
                                getView().showCheckAnswer(res.getData());
                            } else {
                                getView().showError(res.getCode(), res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            // A failed check is reported only through showError; showCheckAnswer
                            // is not called on this path.
                            getView().showError(code, message);
                        }
                    }
                });

    }

    /**
     * 加载余额
     *
     * @param token String
     */
    public void loadBalance(String token) {
        if(!isViewAttached()) {
            return;
        }

        ModelFactory.create(BalanceModel.class)
                .setParams(token)
                .execute(new ResponseCallback<BalanceResponse>() {
                    @Override
                    public void onSuccess(BalanceResponse response) {
                        if(isViewAttached()) {
                            if(response.getCode() == 0) {
                                // The full BalanceResponse is passed rather than getData(), so the
                                // view reads the fields it needs from the whole response.
                                getView().showUserBalance(response);
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            // Every method in this presenter reports errors through the same
                            // showError, so the callback alone does not tell the view which
                            // request failed.
                            getView().showError(code, message);
                        }
                    }
                });
    }

}
