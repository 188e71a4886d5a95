/*
 * Edits the project-experience entries of a resume for a CommonIView screen: one method sends an
 * entry as a string to add or modify it, and the other removes one by id. Both show loading first,
 * hide it on each attached reply, and signal code 0 through onActionDone, while other codes and
 * request failures go through showError. Neither method returns the saved or removed entry, so the
 * view learns only whether the call succeeded or failed.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.model.AddOrModifyProjectExpsModel;
import com.garviro.model.RemoveProjectExpsModel;

public class ProjectsExpsPresenter extends BasePresenter<CommonIView> {

    /**
     * 新增/修改项目经验
     *
     * @param token String
     * @param projectExps String
     */
    public void addOrModifyProjectExps(String token, String projectExps) {
        if(!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // Add and modify have no separate paths in this presenter; both go through this one model
        // with the same string argument.
        ModelFactory.create(AddOrModifyProjectExpsModel.class)
                .setParams(token, projectExps)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(isViewAttached()) {
                            // Hidden before the code check, so the indicator clears on success and
                            // on server error codes alike.
                            getView().hideLoading();
                            if(response.getCode() == 0) {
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
                            // The failure path hides loading too, so the indicator never outlives
                            // an attached reply.
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 移除项目经验
     *
     * @param token String
     * @param projectExpsId String
     */
    public void removeProjectExps(String token, String projectExpsId) {
        if(!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // Only the id is sent with the token; removal needs no entry content.
        ModelFactory.create(RemoveProjectExpsModel.class)
                .setParams(token, projectExpsId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            if(response.getCode() == 0) {
                                // Removal reports success through the same onActionDone as add
                                // or modify, so the view cannot tell them apart by callback.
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
                            // Same cleanup as the add-or-modify failure path: hide first, then
                            // report the error.
                            getView().showError(code, message);
                        }
                    }
                });
    }
}
