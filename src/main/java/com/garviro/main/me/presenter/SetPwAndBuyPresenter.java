/*
 * Serves a screen that sets a pay password and buys either a recruitment subscription or a resume.
 * loadApplicationKey passes the raw key string to the view. setPayPassword sends token, mobile,
 * code and password, and the two purchase methods send token, an item id and the password through
 * their own models. Every callback first checks that the view is still attached. It then treats
 * code 0 as success and any other code, like a transport failure, as an error carrying the
 * server's code and message. Both purchases report through the same onPurchaseDone, and no field
 * is kept, so each call is independent.
 */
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
        // Only the attach check guards this load, and it shows no loading indicator.
        if (!isViewAttached()) return;
        ModelFactory
                .create(ApplicationKeyModel.class)
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The reply here is a plain String rather than an entity with a code, so
                        // there is no code 0 check and every successful reply reaches the view.
                        if (!isViewAttached()) return;
                        // The key string is passed unchanged to onApplicationKey. Request
                        // failures go to showError.
                        getView().onApplicationKey(response);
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
    public void setPayPassword(String token, String mobile, String code, String password) {
        if(!isViewAttached()) return;
        getView().showLoading();
        ModelFactory
                .create(SetPayPasswordModel.class)
                .setParams(token, mobile, code, password)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(!isViewAttached()) return;
                        // Code 0 calls onPayPasswordSet with no data from the reply; any other
                        // code passes the server's code and message to showError.
                        if (response.getCode() == 0) {
                            getView().onPayPasswordSet();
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
    public void buyChargeSubject(String token, String curriculumId, String password) {
        // Subscription purchase and resume purchase share one flow and one argument order: token,
        // the id of what is bought, then password. Only the model differs.
        if(!isViewAttached()) return;
        ModelFactory
                .create(BuyChargeSubjectModel.class)
                .setParams(token, curriculumId, password)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Re-checked because the purchase reply can arrive after the view is gone.
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        // For example, a reply with code 0 leads to onPurchaseDone, while code 2
                        // goes to showError with 2 and the server's message.
                        if (response.getCode() == 0) {
                            getView().onPurchaseDone();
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
    public void buyResume(String token, String setMealCode, String password) {
        if(!isViewAttached()) return;
        // setMealCode takes the id slot that curriculumId takes in buyChargeSubject, and the
        // password follows it in both.
        ModelFactory
                .create(BuyResumeModel.class)
                .setParams(token, setMealCode, password)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        if (response.getCode() == 0) {
                            // This is the same onPurchaseDone as a subscription purchase, so the
                            // view gets no sign of which item was bought.
                            getView().onPurchaseDone();
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A reply that arrives after the view detached is dropped here, before any
                        // view method runs.
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showError(code, message);
                    }
                });
    }
}
