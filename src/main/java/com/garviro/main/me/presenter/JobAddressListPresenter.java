/*
 * Fetches the job address list for a JobAddressListIView with one request through
 * QueryLocationModel, passing only the token.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.AddressListResponse;
import com.garviro.main.me.iview.JobAddressListIView;
import com.garviro.model.QueryLocationModel;

/**
 * Loads the job address list for the user's token, without a loading indicator.
 */
public class JobAddressListPresenter extends BasePresenter<JobAddressListIView> {

    public void loadAddressList(String token) {
        if (!isViewAttached()) return;
        ModelFactory.create(QueryLocationModel.class).setParams(token).execute(new ResponseCallback<AddressListResponse>() {
            @Override
            public void onSuccess(AddressListResponse result) {
                // The view can detach while the request is in flight, and every view call is
                // skipped then.
                if (isViewAttached()) {
                    if (result.getCode() == 0) {
                        // On code 0 the whole AddressListResponse goes to the view rather than its
                        // data; any other code goes to showError with the server's code and
                        // message.
                        getView().showJobAddresses(result);
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        });
    }
}
