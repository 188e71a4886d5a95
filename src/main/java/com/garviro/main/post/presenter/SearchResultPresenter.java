/*
 * Serves a recruitment search screen: loadConditions fetches the filter options and searchRecruits
 * runs a search from a JSON body. Each method checks for an attached view before creating its
 * model and again inside the callback. Code 0 data goes to showConditions or showResults and
 * anything else to showError. The two calls are independent; nothing ties a search to conditions
 * loaded earlier.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.ConditionResponse;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.iview.SearchIView;
import com.garviro.model.ConditionModel;
import com.garviro.model.SearchModel;

public class SearchResultPresenter extends BasePresenter<SearchIView> {
    /**
     * Sends only the token, so conditions fetched this way are independent of any search.
     */
    public void loadConditions(String token) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(ConditionModel.class).setParams(token)
            .execute(new ResponseCallback<ConditionResponse>() {
                @Override
                public void onSuccess(ConditionResponse data) {
                    if (isViewAttached()) {
                        if (data.getCode() == 0) {
                            getView().showConditions(data.getData());
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    // A failure calls only showError, so conditions already on screen are left as
                    // they were.
                    if (isViewAttached()) {
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }

    /**
     * Sends the token and the JSON search body, in that order.
     */
    public void searchRecruits(String token, String json) {
        // json is passed through unparsed; an empty or malformed body reaches the model as it is.
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(SearchModel.class).setParams(token, json)
            .execute(new ResponseCallback<RecruitSelfPageResponse>() {
                @Override
                public void onSuccess(RecruitSelfPageResponse data) {
                    if (isViewAttached()) {
                        if (data.getCode() == 0) {
                            // The page payload goes to showResults as returned, so an empty result
                            // set is the view's to handle.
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
