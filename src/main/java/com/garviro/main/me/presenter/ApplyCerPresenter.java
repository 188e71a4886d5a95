/*
 * Submits a certificate application and loads existing certificate info for an ApplyCerIView. Both
 * methods return at once when no view is attached, send their strings through ModelFactory, and
 * treat response code 0 as success and anything else, or a failure, as showError. applyCer wraps
 * its request in showLoading and hideLoading, while getCerInfo runs without an indicator.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.CerInfoResponse;
import com.garviro.main.me.iview.ApplyCerIView;
import com.garviro.model.ApplyCerModel;
import com.garviro.model.CerInfoModel;

/**
 * 申请证书Presenter
 */
public class ApplyCerPresenter extends BasePresenter<ApplyCerIView> {

	/**
	 * 申请证书
	 *
	 * @param token 用户token
	 * @param data  请求参数
	 */
	public void applyCer(String token, String data) {
		if(!isViewAttached()) {
			return;
		}

		getView().showLoading();
		ModelFactory.create(ApplyCerModel.class)
			.setParams(token, data)
			.execute(new ResponseCallback<BaseResponse>() {

				@Override
				public void onSuccess(BaseResponse baseResponse) {
					if(isViewAttached()) {
						getView().hideLoading();
						if (baseResponse.getCode() == 0) {
							// No payload is returned on success; the view is only told that the
							// application was submitted.
							getView().onApplySubmitted();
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

	/**
	 * Loads the certificate info with just the token. No showLoading is called here, so no
	 * hideLoading follows from this request.
	 */
	public void getCerInfo(String token) {
		if(!isViewAttached()) {
			return;
		}
		ModelFactory.create(CerInfoModel.class)
				.setParams(token)
				.execute(new ResponseCallback<CerInfoResponse>() {

					@Override
					public void onSuccess(CerInfoResponse cerInfoResponse) {
						if(isViewAttached()) {
							if (cerInfoResponse.getCode() == 0) {
                                // Only getData() is passed on, and a non-zero code never reaches
                                // showCertificateInfo.
                                getView().showCertificateInfo(cerInfoResponse.getData());
							} else {
                                getView().showError(cerInfoResponse.getCode(), cerInfoResponse.getMessage());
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
}
