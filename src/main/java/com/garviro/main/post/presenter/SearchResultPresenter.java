package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.ConditionResponse;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.iview.SearchIView;
import com.garviro.model.ConditionModel;
import com.garviro.model.SearchModel;

/**
 * Loads filter conditions and search results separately. Each reports to its own view method, but
 * errors from both share showError.
 */
public class SearchResultPresenter extends BasePresenter<SearchIView> {
    /**
     * Sends only a page number, so conditions fetched this way are independent of any search.
     */
    public void loadConditions(String pageNum) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(ConditionModel.class).setParams(pageNum)
            .execute(new ResponseCallback<ConditionResponse>() {
                @Override
                public void onSuccess(ConditionResponse data) {
                    if (isViewAttached()) {
                        // Only code 0 reaches showConditions. Other codes pass the server's
                        // message through unchanged.
                        if (data.getCode() == 0) {
                            getView().showConditions(data.getData());
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }

    /**
     * No page number or token is sent, only orund and pageSize, in that order.
     */
    public void searchRecruits(String orund, String pageSize) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(SearchModel.class).setParams(orund, pageSize)
            .execute(new ResponseCallback<RecruitSelfPageResponse>() {
                @Override
                public void onSuccess(RecruitSelfPageResponse data) {
                    if (isViewAttached()) {
                        if (data.getCode() == 0) {
                            getView().showResults(data.getData());
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }
}
