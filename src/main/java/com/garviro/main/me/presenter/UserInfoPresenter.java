/*
 * Drives the user-info screen through two server calls: loading education entries and saving the
 * resume's base info. Each method gets a model from ModelFactory, passes the token and its
 * argument through setParams, and hands execute a callback that reports back to the attached
 * UseInfoIView. Both methods treat a response code of 0 as success. Any other code, or a transport
 * failure, goes to showError with its code and message. Only the save shows a loading indicator,
 * and it hides it before reporting either outcome.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.iview.UseInfoIView;
import com.garviro.model.EdusModel;
import com.garviro.model.ResumeBaseInfoMode;

public class UserInfoPresenter extends BasePresenter<UseInfoIView> {

    /**
     * 加载教育信息
     */
    public void loadEdus(String token, String containBuxian) {
        // No request is sent when no view is attached, since no result could be shown.
        if (!isViewAttached()) return;
        ModelFactory.create(EdusModel.class)
                .setParams(token, containBuxian)
                .execute(new ResponseCallback<EdusResponse>() {
                    @Override
                    public void onSuccess(EdusResponse bean) {
                        // The view can be detached by the time the response arrives, so it is
                        // checked again before use.
                        if (isViewAttached()) {
                            if (bean.getCode() == 0) {
                                getView().showUseInfoEducation(bean);
                            } else {
                                getView().showError(bean.getCode(), bean.getMessage());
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

    /**
     * 保存基本信息
     */
    public void saveResumeBaseInfo(String token, String params) {
        if (!isViewAttached()) return;
        // Shown before the request and hidden at the start of both callbacks, so the indicator
        // ends before a success, an error code or a failure is reported.
        getView().showLoading();
        ModelFactory.create(ResumeBaseInfoMode.class)
                .setParams(token, params)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (baseResponse.getCode() == 0) {
                                getView().onUseInfoSaved();
                            } else {
                                getView().showError(baseResponse.getCode(), baseResponse.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(errorCode, message);
                        }
                    }
                });
    }
}
