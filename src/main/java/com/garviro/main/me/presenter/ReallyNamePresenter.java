/*
 * Submits an account's real-name certification, sending the name and certificate number as strings
 * along with the token, and reports back to a CommonIView. Loading is shown before the request and
 * hidden on each attached reply; code 0 triggers onActionDone, and any other code or a request
 * failure triggers showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.model.AccountCerModel;

public class ReallyNamePresenter extends BasePresenter<CommonIView> {

    /**
     * 帐号认证提交
     *
     * @param token String
     * @param trueName String
     * @param certificateNumber String
     */
    public void submitAccountCertification(String token, String trueName, String certificateNumber) {
        if(!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // Name and number are sent as given; this presenter does no format check on either.
        ModelFactory.create(AccountCerModel.class)
                .setParams(token, trueName, certificateNumber)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            if(response.getCode() == 0) {
                                // Success is reported through the generic onActionDone of
                                // CommonIView, the same callback ProjectsExpsPresenter uses.
                                getView().onActionDone();
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            // The indicator is cleared before the error is shown, matching the
                            // success path.
                            getView().showError(code, message);
                        }
                    }
                });
    }

}
