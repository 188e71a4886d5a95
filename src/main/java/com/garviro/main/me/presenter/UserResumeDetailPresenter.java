/*
 * Fetches the resume detail for a token and passes only its data part to the attached
 * UserResumeDetailIView. A response code of 0 counts as success. Any other code, and any transport
 * failure, goes to showError. No loading indicator is shown for this request.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.UserResumeDetailResponse;
import com.garviro.main.me.iview.UserResumeDetailIView;
import com.garviro.model.ResumeDetailModel;

public class UserResumeDetailPresenter extends BasePresenter<UserResumeDetailIView> {

    public void loadResumeDetail(String token) {
        // Returns without a request when no view is attached to receive the result.
        if (!isViewAttached()) return;
        ModelFactory.create(ResumeDetailModel.class)
                .setParams(token)
                .execute(new ResponseCallback<UserResumeDetailResponse>() {
                    @Override
                    public void onSuccess(UserResumeDetailResponse baseResponse) {
                        // Checked again because the view may detach while the request is pending.
                        if (isViewAttached()) {
                            if (baseResponse.getCode() == 0) {
                                getView().showUserResumeDetail(baseResponse.getData());
                            } else {
                                getView().showError(baseResponse.getCode(), baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (isViewAttached()) {
                            getView().showError(errorCode, message);
                        }
                    }
                });
    }

}
