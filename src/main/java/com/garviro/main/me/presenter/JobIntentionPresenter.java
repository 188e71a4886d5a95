/*
 * Drives the job-intention screen: two loaders fetch condition data and work states, and two
 * savers send a job intention or basic resume info, each as a token-keyed request built through
 * ModelFactory. Every method returns at once when no view is attached, then checks attachment
 * again inside each callback before it touches the view. A reply with code 0 goes to a
 * view-specific show or done method; any other code, and any failure reported through onFailure,
 * goes to showError with its code and message. Only the two save methods show a loading indicator,
 * and they hide it on every attached reply path before reporting.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.entity.ConditionResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.iview.JobIntentionIView;
import com.garviro.model.ConditionModel;
import com.garviro.model.JobIntentionModel;
import com.garviro.model.ResumeBaseInfoMode;
import com.garviro.model.WorkStateModel;

public class JobIntentionPresenter extends BasePresenter<JobIntentionIView> {

    /**
     * 获取条件数据
     *
     * @param token String
     */
    public void loadConditions(String token) {
        // Guard first, so no model is built and no request is sent for a screen that has no view
        // to receive the result.
        if(!isViewAttached()) {
            return;
        }

        ModelFactory.create(ConditionModel.class)
                .setParams(token)
                .execute(new ResponseCallback<ConditionResponse>() {
                    @Override
                    public void onSuccess(ConditionResponse response) {
                        // Checked again here in case the view detached while the request was out;
                        // a reply for a detached view is dropped with no view call at all.
                        if(isViewAttached()) {
                            // Code 0 is the only value treated as success; for example a reply
                            // with code 5 and a message ends in showError(5, message) instead.
                            if(response.getCode() == 0) {
                                getView().showIntentionConditions(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            // Request-level failures reuse showError, so the view sees one error
                            // path for both non-zero server codes and failed requests.
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 获取求职状态
     *
     * @param token String
     */
    public void loadWorkStates(String token) {
        if(!isViewAttached()) {
            return;
        }

        ModelFactory.create(WorkStateModel.class)
                .setParams(token)
                .execute(new ResponseCallback<EdusResponse>() {
                    @Override
                    public void onSuccess(EdusResponse response) {
                        if(isViewAttached()) {
                            if(response.getCode() == 0) {
                                // Unlike loadConditions, the whole response object rather than its
                                // data payload is handed to the view.
                                getView().showWorkStates(response);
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
     * 保存求职意向
     *
     * @param token String
     * @param jobIntention String
     */
    public void saveJobIntention(String token, String jobIntention) {
        if(!isViewAttached()) {
            return;
        }

        // Loading is shown before the request is built so that hideLoading in either callback
        // balances it.
        getView().showLoading();
        ModelFactory.create(JobIntentionModel.class)
                .setParams(token, jobIntention)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(isViewAttached()) {
                            // hideLoading runs before the outcome is reported, so the indicator is
                            // cleared whether the save returned code 0 or an error code.
                            getView().hideLoading();
                            if(response.getCode() == 0) {
                                getView().onIntentionSaved();
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            // The failure path also hides loading; without this line a failed
                            // request would leave the indicator showing.
                            getView().hideLoading();
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 保存基本信息
     *
     * @param token String
     * @param resumeInfo String
     */
    public void saveResumeBaseInfo(String token, String resumeInfo) {
        if(!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // On success this reports through the same onIntentionSaved as saveJobIntention. The view
        // cannot tell the two saves apart by callback.
        ModelFactory.create(ResumeBaseInfoMode.class)
                .setParams(token, resumeInfo)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            if(response.getCode() == 0) {
                                getView().onIntentionSaved();
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            // As in saveJobIntention, both reply paths clear the loading indicator
                            // that was shown before the request.
                            getView().hideLoading();
                            getView().showError(code, message);
                        }
                    }
                });
    }
}
