/*
 * Backs the job editing screen: it fetches the condition and education option lists and submits a
 * new or changed job, reporting each outcome to an AddNewJobIView. Each of the four methods stops
 * when no view is attached, sends its request through ModelFactory with setParams in argument
 * order, and in the callback treats code 0 as success and any other code or failure as showError.
 * The two lookups run without a loading indicator, while createJob and modifyJob show it before
 * sending and hide it on both reply paths. Both write methods end in the same onJobSaved, so the
 * callback alone does not tell the view whether it was a create or an edit.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.entity.ConditionResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.iview.AddNewJobIView;
import com.garviro.model.ConditionModel;
import com.garviro.model.CreateJobModel;
import com.garviro.model.EdusModel;
import com.garviro.model.ModifyJobModel;

/**
 * @Module 新建职位Presenter
 */

public class AddNewJobPresenter extends BasePresenter<AddNewJobIView> {

    /**
     * 获取条件列表
     *
     * @param token 用户token
     */
    public void queryConditions(String token) {
        // Returning here sends no request and gives the caller no signal.
        if (!isViewAttached()) {
            return;
        }

        ModelFactory.create(ConditionModel.class)
                .setParams(token)
                .execute(new ResponseCallback<ConditionResponse>() {
                    @Override
                    public void onSuccess(ConditionResponse conditionResponse) {
                        // Checked again because the view may be detached by the time the reply
                        // comes back, and the reply is then discarded.
                        if (isViewAttached()) {
                            if (conditionResponse.getCode() == 0) {
                                // Only the payload from getData() is passed on, unlike queryEdus,
                                // which hands over the whole response.
                                getView().showConditions(conditionResponse.getData());
                            } else {
                                getView().showError(conditionResponse.getCode(), conditionResponse.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (isViewAttached()) {
                            getView().showError(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 查询学历
     *
     * @param token  用户token
     * @param containBuxian 是否包含不限
     */
    public void queryEdus(String token, String containBuxian) {
        if (!isViewAttached()) {
            return;
        }

        // containBuxian is passed through unchanged as the second parameter after the token.
        ModelFactory.create(EdusModel.class)
                .setParams(token, containBuxian)
                .execute(new ResponseCallback<EdusResponse>() {

                    @Override
                    public void onSuccess(EdusResponse response) {
                        if (isViewAttached()) {
                            if (response.getCode() == 0) {
                                // The full EdusResponse goes to the view, so the view reads the
                                // data out of it itself.
                                getView().showEducation(response);
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (isViewAttached()) {
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 新建职位
     *
     * @param token 用户token
     * @param data  请求参数
     */
    public void createJob(String token, String data) {
        if (!isViewAttached()) {
            return;
        }

        // Shown before the request is sent. hideLoading below runs on success, on an error code
        // and on failure alike, provided the view is still attached.
        getView().showLoading();
        ModelFactory.create(CreateJobModel.class)
                .setParams(token, data)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (baseResponse.getCode() == 0) {
                                // Code 0 is the only success case, and the view gets no data back,
                                // only the saved signal.
                                getView().onJobSaved();
                            } else {
                                getView().showError(baseResponse.getCode(), baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 修改职位
     *
     * @param token 用户token
     * @param data  请求参数
     */
    public void modifyJob(String token, String data) {
        if (!isViewAttached()) {
            return;
        }

        // Same loading pairing as createJob: shown here and closed in both callback paths.
        getView().showLoading();
        ModelFactory.create(ModifyJobModel.class)
                .setParams(token, data)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (baseResponse.getCode() == 0) {
                                // Reuses onJobSaved, so modify finishes on the view the same way
                                // as create.
                                getView().onJobSaved();
                            } else {
                                getView().showError(baseResponse.getCode(), baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (isViewAttached()) {
                            // hideLoading is called before showError in both failure paths, so the
                            // indicator is closed before the error is reported.
                            getView().hideLoading();
                            getView().showError(code, errorMsg);
                        }
                    }
                });
    }
}
