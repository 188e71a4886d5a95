package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.SetPwAndBuyIView;
import com.garviro.model.ApplicationKeyModel;
import com.garviro.model.BuyChargeSubjectModel;
import com.garviro.model.BuyResumeModel;
import com.garviro.model.SetPayPasswordModel;

/**
 * Fetches the application key, sets the pay password and buys a recruitment subscription or a
 * resume for one view.
 */
public class SetPwAndBuyPresenter extends BasePresenter<SetPwAndBuyIView> {
    /**
     *  获取应用加密key
     */
    public void loadApplicationKey() {
        if (!isViewAttached()) return;
        ModelFactory
                .create(ApplicationKeyModel.class)
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (!isViewAttached()) return;
                        // The key string is passed unchanged to showPayPasswordError. Request
                        // failures go to showError.
                        getView().showPayPasswordError(response);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 设置支付密码
     */
    public void setPayPassword(String accountId, String isSafe, String token, String password) {
        if(!isViewAttached()) return;
        getView().showLoading();
        ModelFactory
                .create(SetPayPasswordModel.class)
                .setParams(accountId, isSafe, token, password)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(!isViewAttached()) return;
                        if (response.getCode() == 0) {
                            getView().onPurchaseDone();
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(!isViewAttached()) return;
                        getView().showError(code, message);
                    }
                });
    }

    /**
     *  购买招聘订阅费
     */
    public void buyChargeSubject(String myId, String token, String by_account_id) {
        // Subscription purchase and resume purchase share one flow and one argument order: myId,
        // token, then by_account_id. Only the model differs.
        if(!isViewAttached()) return;
        ModelFactory
                .create(BuyChargeSubjectModel.class)
                .setParams(myId, token, by_account_id)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Re-checked because the purchase reply can arrive after the view is gone.
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        if (response.getCode() == 0) {
                            // A completed purchase reports onPasswordVerified, which leaves onPurchaseDone
                            // to the pay-password result.
                            getView().onPasswordVerified();
                        }else {
                            // Any nonzero code shows the server's own code and message.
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
     * 购买简历
     */
    public void buyResume(String myId, String token, String by_account_id) {
        if(!isViewAttached()) return;
        ModelFactory
                .create(BuyResumeModel.class)
                .setParams(myId, token, by_account_id)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        if (response.getCode() == 0) {
                            getView().onPasswordVerified();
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
}
