/*
 * Saves or deletes a work-experience entry on the server and reports to a CommonIView. Both
 * methods share one flow: skip when no view is attached, show loading, and run the model for the
 * action with the token and its argument. They then hide loading and call onActionDone on code 0,
 * or showError otherwise. Both actions use the same view callbacks, so onActionDone alone does not
 * tell the view which action finished.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.model.AddOrModifyWorksExpsModel;
import com.garviro.model.RemoveWorksExpsModel;

public class WorkExpsPresenter extends BasePresenter<CommonIView> {

    /**
     * 保存工作经验
     */
    public void saveWorkExps(String token, String params) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // params is passed to the model as given, and this presenter makes no distinction between
        // adding and editing an entry.
        ModelFactory.create(AddOrModifyWorksExpsModel.class)
                .setParams(token, params)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (baseResponse.getCode() == 0) {
                                getView().onActionDone();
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

    /**
     * 删除工作经验
     */
    public void deleteWorkExps(String token, String id) {
        // id is passed to the model as one string, unchanged.
        if (!isViewAttached()) return;
        getView().showLoading();
        // Deletion uses a separate model but reports through the same onActionDone and showError
        // as saving.
        ModelFactory.create(RemoveWorksExpsModel.class)
                .setParams(token, id)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // The view may be detached when the deletion result arrives, so it is
                        // checked before hiding loading.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (bean.getCode() == 0) {
                                getView().onActionDone();
                            } else {
                                getView().showError(bean.getCode(), bean.getMessage());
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
