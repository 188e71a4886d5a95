/*
 * Saves the user's advantage data with one request and reports back through the shared
 * CommonIView. Loading is shown before sending and hidden on every reply, code 0 calls
 * onActionDone, and any other code or a transport failure goes to showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.model.AdvantageModel;

public class AdvantagePresenter extends BasePresenter<CommonIView> {

	public void saveAdvantage(String token, String data) {
		if(!isViewAttached()) {
			return;
		}

		getView().showLoading();
		ModelFactory.create(AdvantageModel.class)
				.setParams(token, data)
				.execute(new ResponseCallback<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse baseResponse) {
						// When the view is no longer attached, the whole reply is ignored,
						// hideLoading included.
						if(isViewAttached()) {
							getView().hideLoading();
							if (baseResponse.getCode() == 0) {
                                getView().onActionDone();
							} else {
                                getView().showError(baseResponse.getCode(), baseResponse.getMessage());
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

}
