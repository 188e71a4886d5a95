/*
 * Fetches three paged lists for one recruitment (received resumes, system recommendations and
 * recruit viewers) and hands each to its own view method. Every load method follows one pattern:
 * it returns early when no view is attached, builds a model through ModelFactory, passes
 * positional strings to setParams and executes with a callback. The callback checks attachment
 * again, sends code 0 payloads to the matching show method, and sends any other code or a
 * transport failure to showError. The methods share no state, so they can be called in any order.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.ResumeListResponse;
import com.garviro.main.post.entity.SystemRecvResponse;
import com.garviro.main.post.entity.ViewRecruitResponse;
import com.garviro.main.post.iview.ReceiveResumeListIView;
import com.garviro.model.ResumeListModel;
import com.garviro.model.SystemRecvModel;
import com.garviro.model.ViewRecruitModel;

public class ReceiveResumeListPresenter extends BasePresenter<ReceiveResumeListIView> {
    /**
     * All five arguments are strings, so pageNo and pageSize must already be text; rightNowState
     * is forwarded unchanged as the last parameter.
     */
    public void loadResumeList(String token, String recruitId, String pageNo, String pageSize, String rightNowState) {
        // With no view attached, nothing is requested and the caller gets no signal.
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(ResumeListModel.class).setParams(token, recruitId, pageNo, pageSize, rightNowState)
            .execute(new ResponseCallback<ResumeListResponse>() {
                @Override
                public void onSuccess(ResumeListResponse data) {
                    // This is checked again so that a callback arriving after the view detached
                    // touches no view.
                    if (isViewAttached()) {
                        // Code 0 counts as success; any other code goes to showError with the
                        // server's message.
                        if (data.getCode() == 0) {
                            getView().showResumeList(data.getData());
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    // Transport failures and non-zero response codes end in the same showError
                    // call, so the view handles both alike.
                    if (isViewAttached()) {
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }

    /**
     * The order here is token, pageNo, recruitId, pageSize, unlike loadResumeList and
     * loadViewRecruit, which put recruitId before pageNo; swapping them sends the wrong values.
     */
    public void loadSystemRecv(String token, String pageNo, String recruitId, String pageSize) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(SystemRecvModel.class).setParams(token, pageNo, recruitId, pageSize)
            .execute(new ResponseCallback<SystemRecvResponse>() {
                @Override
                public void onSuccess(SystemRecvResponse data) {
                    if (isViewAttached()) {
                        if (data.getCode() == 0) {
                            getView().showSystemRecommendList(data.getData());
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

    public void loadViewRecruit(String token, String recruitId, String pageNo, String pageSize) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(ViewRecruitModel.class).setParams(token, recruitId, pageNo, pageSize)
            .execute(new ResponseCallback<ViewRecruitResponse>() {
                @Override
                public void onSuccess(ViewRecruitResponse data) {
                    if (isViewAttached()) {
                        if (data.getCode() == 0) {
                            getView().showRecruitViewList(data.getData());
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
