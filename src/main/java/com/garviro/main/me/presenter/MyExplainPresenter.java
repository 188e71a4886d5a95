/*
 * Loads one page of the user's explanations for an ExplainIVew screen by sending the token,
 * account id and page number through MyExplainModel. A code-0 reply passes its data to
 * showExplainList; any other code or a request failure goes to showError, and nothing reaches the
 * view once it has detached.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.explain.iview.ExplainIVew;
import com.garviro.model.MyExplainModel;

public class MyExplainPresenter extends BasePresenter<ExplainIVew> {

    /**
     * 加载我的解读
     *
     * @param token String
     * @param accountId String
     * @param pageNo String
     */
    public void loadMyExplains(String token, String accountId, String pageNo) {
        if(!isViewAttached()) {
            return;
        }

        // pageNo travels as a string with no range check, so no paging rule is applied in this
        // presenter.
        ModelFactory.create(MyExplainModel.class)
                .setParams(token, accountId, pageNo)
                .execute(new ResponseCallback<ExplainListResponse>() {
                    @Override
                    public void onSuccess(ExplainListResponse response) {
                        if(isViewAttached()) {
                            if(response.getCode() == 0) {
                                getView().showExplainList(response.getData());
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

}
