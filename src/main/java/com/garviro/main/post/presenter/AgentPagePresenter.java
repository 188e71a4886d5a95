/*
 * Fetches agent page data for AgentPageIView through two requests that differ only in the model
 * class, AgentPageAllModel or AgentPageSendModel. Both deliver to showAgentPageData, so the view
 * cannot tell which one answered. Each method does nothing when no view is attached, and each
 * callback checks again, so a response that reaches a detached view is dropped. A server code of 0
 * passes getData() to the view, while any other code, or any transport failure, goes to showError.
 * Neither load shows a loading indicator.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.AgentPageResponse;
import com.garviro.main.post.iview.AgentPageIView;
import com.garviro.model.AgentPageAllModel;
import com.garviro.model.AgentPageSendModel;

public class AgentPagePresenter extends BasePresenter<AgentPageIView> {
    public void loadAgentPage(String token, String pageNo) {
        if (!isViewAttached()) {
            return;
        }

        ModelFactory.create(AgentPageAllModel.class).setParams(token, pageNo).execute(new ResponseCallback<AgentPageResponse>() {
            @Override
            public void onSuccess(AgentPageResponse response) {
                if (isViewAttached()) {
                    // Worked case: a code 0 reply hands getData() to the view without a null
                    // check, and a reply with code 2 calls showError(2, message) with the server's
                    // message and shows no page.
                    if (response.getCode() == 0) {
                        getView().showAgentPageData(response.getData());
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

    public void loadAgentSendPage(String token, String pageNo) {
        if (!isViewAttached()) {
            return;
        }

        ModelFactory.create(AgentPageSendModel.class).setParams(token, pageNo).execute(new ResponseCallback<AgentPageResponse>() {
            @Override
            public void onSuccess(AgentPageResponse response) {
                if (isViewAttached()) {
                    if (response.getCode() == 0) {
                        getView().showAgentPageData(response.getData());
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
