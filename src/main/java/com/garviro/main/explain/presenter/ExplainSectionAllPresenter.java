/*
 * Loads the articles under one subject and adds or removes that subject from the user's
 * collection, reporting each outcome to an ExplainSectionAllIView. Every call checks that a view
 * is attached before sending and again when a callback fires. The two collection calls wrap their
 * request in showLoading and hideLoading, while the article load shows no loading state.
 */
package com.garviro.main.explain.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.explain.entity.ExplainSectionAllResponse;
import com.garviro.main.explain.iview.ExplainSectionAllIView;
import com.garviro.model.CollectPlateModel;
import com.garviro.model.DeleteCollectPlateModel;
import com.garviro.model.PlicyPageModel;

/**
 * 科目下全部文章 presenter
 *
 */

public class ExplainSectionAllPresenter extends BasePresenter<ExplainSectionAllIView> {

    /**
     * 获取科目全部数据
     */
    public void loadSectionAll(String token, String plateId, String keyword, String pageNo) {
        if (!isViewAttached()) return;

        // The four values go to the model in this order: token, plateId, keyword, pageNo.
        ModelFactory.create(PlicyPageModel.class).setParams(token, plateId, keyword, pageNo)
                .execute(new ResponseCallback<ExplainSectionAllResponse>() {
                    @Override
                    public void onSuccess(ExplainSectionAllResponse response) {
                        if (isViewAttached()) {
                            // Only code 0 delivers the data; any other code shows the server's
                            // message instead.
                            if (response.getCode() == 0) {
                                getView().showSectionAll(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        if (isViewAttached()) {
                            getView().showError(statusCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * 收藏科目
     */
    public void collectPlate(String token, String plateId) {
        if (!isViewAttached()) return;
        // Loading is shown before the request is sent; each callback that finds the view still
        // attached hides it before reporting, so the indicator and the result are not shown
        // together.
        getView().showLoading();
        ModelFactory.create(CollectPlateModel.class).setParams(token, plateId).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isViewAttached()) {
                    // hideLoading runs before the code check, so the indicator is dismissed both
                    // on success and on a server-side error.
                    getView().hideLoading();
                    if (response.getCode() == 0) {
                        getView().onCollectSuccess();
                    } else {
                        getView().showError(response.getCode(), response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Hiding here as well keeps the loading indicator from staying up after a network
                // failure.
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(statusCode, errorMsg);
                }
            }
        });
    }

    /**
     * 删除科目收藏
     */
    public void deleteCollectPlate(String token, String plateId) {
        if (!isViewAttached()) return;
        // Same flow as collectPlate, except that a code of 0 calls onDeleteSuccess.
        getView().showLoading();
        ModelFactory.create(DeleteCollectPlateModel.class).setParams(token, plateId).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (response.getCode() == 0) {
                        getView().onDeleteSuccess();
                    } else {
                        getView().showError(response.getCode(), response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (isViewAttached()) {
                    // The failure path hides loading before it shows the error, matching
                    // collectPlate.
                    getView().hideLoading();
                    getView().showError(statusCode, errorMsg);
                }
            }
        });
    }
}
