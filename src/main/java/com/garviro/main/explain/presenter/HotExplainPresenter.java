/*
 * Fetches a page of hot explains for one policy and passes it to an attached HotExplainIView, or
 * passes an error when the request fails or returns a non-zero code.
 */
package com.garviro.main.explain.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.explain.iview.HotExplainIView;
import com.garviro.main.study.entity.PolicyPageResponse;
import com.garviro.model.PolicyPageModel;

/**
 * 热门解读 presenter
 *
 */

public class HotExplainPresenter extends BasePresenter<HotExplainIView> {

    public void loadHotExplains(String token, String policyId, String policyCommentId, String sortType, String pageNo) {
        if (!isViewAttached()) return;
        // The five arguments reach PolicyPageModel in the order given, so callers must keep token,
        // policyId, policyCommentId, sortType and pageNo in that sequence.
        ModelFactory.create(PolicyPageModel.class).setParams(token, policyId, policyCommentId, sortType, pageNo).execute(new ResponseCallback<PolicyPageResponse>() {
            @Override
            public void onSuccess(PolicyPageResponse response) {
                // The view is checked again here because it may have detached while the request
                // was running.
                if (isViewAttached()) {
                    if (response.getCode() == 0) {
                        getView().showHotExplains(response.getData());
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
