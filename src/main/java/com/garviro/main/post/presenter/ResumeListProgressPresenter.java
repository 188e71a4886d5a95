/*
 * Loads one of two progress lists for a recruitment, invitation records or delivery records, and
 * shows either one through showAgentSendProgress. Both methods take the same four strings. Each
 * checks for an attached view, executes its model, and sends code 0 data to the view and other
 * codes or failures to showError. Both feed the same view method with the same response type, so
 * the view cannot tell from the call alone which list arrived.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.AgentSendResponse;
import com.garviro.main.post.iview.ResumeListProgressIView;
import com.garviro.model.AgentSendPageModel;
import com.garviro.model.AgentInvitePageModel;

public class ResumeListProgressPresenter extends BasePresenter<ResumeListProgressIView> {
    /**
     * rightNowState is forwarded as given; no default is applied when it is null or empty.
     */
    public void loadInvitePage(String token, String pageNo, String recruitId, String rightNowState) {
        if (!isViewAttached()) {
            return;
        }
        // Loads the invitation records through AgentInvitePageModel. Arguments are positional and
        // must match that model's setParams.
        ModelFactory.create(AgentInvitePageModel.class).setParams(token, pageNo, recruitId, rightNowState)
            .execute(new ResponseCallback<AgentSendResponse>() {
                @Override
                public void onSuccess(AgentSendResponse data) {
                    // This is checked again so that a callback running after detachment reaches no
                    // view.
                    if (isViewAttached()) {
                        if (data.getCode() == 0) {
                            getView().showAgentSendProgress(data.getData());
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        // A transport failure is reported through the same showError as a non-zero
                        // response code.
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }

    /**
     * Loads the delivery records through AgentSendPageModel, with the same arguments as
     * loadInvitePage.
     */
    public void loadAgentSendPage(String token, String pageNo, String recruitId, String rightNowState) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(AgentSendPageModel.class).setParams(token, pageNo, recruitId, rightNowState)
            .execute(new ResponseCallback<AgentSendResponse>() {
                @Override
                public void onSuccess(AgentSendResponse data) {
                    if (isViewAttached()) {
                        if (data.getCode() == 0) {
                            // This uses the same view method as loadInvitePage, so a caller that
                            // switches between the two lists must track which request it made.
                            getView().showAgentSendProgress(data.getData());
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
