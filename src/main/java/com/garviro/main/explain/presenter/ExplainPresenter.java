/*
 * Loads subject plates and explain lists over the network and reports them to an attached
 * ExplainIVew. Each method checks the view before it starts a request and again in its callbacks,
 * because the response may arrive after the view has detached. Collected and all-explain loads
 * both end in showExplainList, so the view receives the same list type from either one.
 */
package com.garviro.main.explain.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.explain.entity.ExplainSectionResponse;
import com.garviro.main.explain.iview.ExplainIVew;
import com.garviro.model.CollectExplainModel;
import com.garviro.model.ExplainAllModel;
import com.garviro.model.PlicyPlateModel;

/**
 * 解读 主要功能presenter
 *
 */

public class ExplainPresenter extends BasePresenter<ExplainIVew> {

    /**
     * 科目
     */
    public void loadPlates(String token) {
        // With no view attached, no request is sent and nothing is reported.
        if (!isViewAttached()) return;

        ModelFactory.create(PlicyPlateModel.class).setParams(token).execute(new ResponseCallback<ExplainSectionResponse>() {
            @Override
            public void onSuccess(ExplainSectionResponse response) {
                if (isViewAttached()) {
                    // A response code of 0 means success; any other code goes to showError with
                    // the server's message, so a failed call never reaches showExplainSections.
                    if (response.getCode() == 0) {
                        getView().showExplainSections(response.getData());
                    } else {
                        getView().showError(response.getCode(), response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Failures that produce no response report their own status code and message
                // through the same showError path.
                if (isViewAttached()) {
                    getView().showError(statusCode, errorMsg);
                }
            }
        });
    }

    /**
     * 获取收藏Explain 列表
     */
    public void loadCollectedExplains(String token, String pageNo) {
        if (!isViewAttached()) return;

        // pageNo is passed as a string exactly as given; the model receives token first, then
        // pageNo.
        ModelFactory.create(CollectExplainModel.class).setParams(token, pageNo).execute(new ResponseCallback<ExplainListResponse>() {
            @Override
            public void onSuccess(ExplainListResponse response) {
                if (isViewAttached()) {
                    if (response.getCode() == 0) {
                        getView().showExplainList(response.getData());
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
     * 获取全部explain数据
     */
    public void loadAllExplains(String token, String pageNo, String newsId) {
        if (!isViewAttached()) return;

        // newsId follows token and pageNo in the model's parameters, and the result reaches the
        // view through the same showExplainList that collected explains use.
        ModelFactory.create(ExplainAllModel.class).setParams(token, pageNo, newsId).execute(new ResponseCallback<ExplainListResponse>() {
            @Override
            public void onSuccess(ExplainListResponse response) {
                if (isViewAttached()) {
                    if (response.getCode() == 0) {
                        getView().showExplainList(response.getData());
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
}
