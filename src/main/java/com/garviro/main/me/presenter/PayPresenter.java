/*
 * Runs two purchases and fetches a key for a pay screen. buyChargeSubject and buyResume each send
 * the token, an item identifier and the password, show loading while they wait, and report code 0
 * through onPayFinished or anything else through showError. loadApplicationKey sends no
 * parameters, shows no loading, and hands the raw string reply to onApplicationKey without any
 * code check. All three return early without an attached view and check attachment again in each
 * callback.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.PayIView;
import com.garviro.model.ApplicationKeyModel;
import com.garviro.model.BuyChargeSubjectModel;
import com.garviro.model.BuyResumeModel;

public class PayPresenter extends BasePresenter<PayIView> {

    /**
     * 购买收费项目
     *
     * @param token String
     * @param curriculumId String
     * @param password String
     */
    public void buyChargeSubject(String token, String curriculumId, String password) {
        if(!isViewAttached()) {
            return;
        }

        // The password is passed through as a string. This presenter does no parsing or validation
        // of it.
        getView().showLoading();
        ModelFactory.create(BuyChargeSubjectModel.class)
                .setParams(token, curriculumId, password)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            // Only code 0 counts as paid; a reply with any other code ends at
                            // showError with the code and message it carried.
                            if(response.getCode() == 0) {
                                getView().onPayFinished();
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            // The indicator is cleared before the error is reported, as on the
                            // success path.
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 购买简历
     *
     * @param token String
     * @param setMealCode String
     * @param password String
     */
    public void buyResume(String token, String setMealCode, String password) {
        if(!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // Same flow as buyChargeSubject, except that the second parameter is a set-meal code
        // instead of a curriculum id.
        ModelFactory.create(BuyResumeModel.class)
                .setParams(token, setMealCode, password)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            if(response.getCode() == 0) {
                                // Uses the same callback as buyChargeSubject, so onPayFinished
                                // alone does not tell the view which purchase succeeded.
                                getView().onPayFinished();
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 获取应用密钥
     */
    public void loadApplicationKey() {
        if(!isViewAttached()) {
            return;
        }

        // No setParams call here, so the request carries neither a token nor any other input.
        ModelFactory.create(ApplicationKeyModel.class)
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if(isViewAttached()) {
                            // The string is passed on whatever its content, since this reply type
                            // has no code field to check.
                            getView().onApplicationKey(response);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            // Only request failures reach showError here, because onSuccess has no
                            // error branch.
                            getView().showError(code, message);
                        }
                    }
                });
    }
}
