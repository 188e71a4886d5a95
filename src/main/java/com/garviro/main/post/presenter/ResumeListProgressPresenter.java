package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.AgentSendResponse;
import com.garviro.main.post.iview.ResumeListProgressIView;
import com.garviro.model.AgentSendPageModel;
import com.garviro.model.AgentSendPageModel1;

/**
 * Two sources of the same progress list. Both end in showAgentSendProgress, so the view cannot
 * tell which request produced a given response.
 */
public class ResumeListProgressPresenter extends BasePresenter<ResumeListProgressIView> {
    public void loadSentResumeProgress(String pageNum, String keyword, String token, String pageSize) {
        if (!isViewAttached()) {
            return;
        }
        // Uses AgentSendPageModel1 with a keyword and no recruitId. Arguments are positional and
        // must match that model's setParams.
        ModelFactory.create(AgentSendPageModel1.class).setParams(pageNum, keyword, token, pageSize)
            .execute(new ResponseCallback<AgentSendResponse>() {
                @Override
                public void onSuccess(AgentSendResponse data) {
                    // Rechecked because the view may have detached before the reply arrived.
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
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }

    /**
     * Filters by recruitId instead of a keyword, and token comes first here, unlike in
     * loadSentResumeProgress.
     */
    public void loadAgentSendPage(String token, String recruitId, String pageSize, String pageNum) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(AgentSendPageModel.class).setParams(token, recruitId, pageSize, pageNum)
            .execute(new ResponseCallback<AgentSendResponse>() {
                @Override
                public void onSuccess(AgentSendResponse data) {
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
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }
}
