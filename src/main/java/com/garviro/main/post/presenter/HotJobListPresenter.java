/*
 * Fetches one page of recruiting jobs for an account via RecruitingModel and hands it to
 * HotJobListIView. The method returns early with no view attached and its callback rechecks, so a
 * reply after detaching is dropped. Code 0 sends getData() to showRecruitPage, while any other
 * code or a transport failure goes to showError.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.iview.HotJobListIView;
import com.garviro.model.RecruitingModel;

public class HotJobListPresenter extends BasePresenter<HotJobListIView> {

    /**
     * pageNo is forwarded as a string; each call fetches one page and shows no loading indicator.
     */
    public void loadRecruitingJobs(String token, String accountId, String pageNo) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(RecruitingModel.class).setParams(token, accountId, pageNo).execute(new ResponseCallback<RecruitSelfPageResponse>() {
            @Override
            public void onSuccess(RecruitSelfPageResponse response) {
                if (isViewAttached()) {
                    // Worked case: a code 0 reply shows its page, while a reply with code 2 calls
                    // showError(2, message) and shows no page.
                    if (response.getCode() == 0) {
                        getView().showRecruitPage(response.getData());
                    } else {
                        getView().showError(response.getCode(), response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().showError(errorCode, errorMessage);
                }
            }
        });
    }
}
