/*
 * Drives the talent-choosing screen: two talent searches, an invite action and two option-list
 * loads, each a single ModelFactory request whose response is routed to ChooseTalentIView. Every
 * method returns early without a request when no view is attached, and every callback rechecks
 * attachment before touching the view. The searches and the invite show a loading indicator and
 * hide it on both success and failure, while the edu and exp loads never show one. A code of 0
 * counts as success, and any other code is passed to showError with the server message.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.post.entity.ResumeConditionSearchRes;
import com.garviro.main.post.iview.ChooseTalentIView;
import com.garviro.model.ChooseTalentModel;
import com.garviro.model.EdusModel;
import com.garviro.model.ExpsModel;
import com.garviro.model.InviteRecruitModel;
import com.garviro.model.ResumeConditionSearchModel;

public class ChooseTalentPresenter extends BasePresenter<ChooseTalentIView> {

    /**
     * The json string is forwarded to ResumeConditionSearchModel together with the token exactly
     * as given, and no check on its content happens here.
     */
    public void loadResumeConditionSearch(String token, String json) {

        if (!isViewAttached()) {
            return;
        }
        // showLoading runs only after the attachment check, so a presenter with no view never
        // starts the indicator.
        getView().showLoading();
        ModelFactory.create(ResumeConditionSearchModel.class).setParams(token, json).execute(new ResponseCallback<ResumeConditionSearchRes>() {
            @Override
            public void onSuccess(ResumeConditionSearchRes resumeConditionSearch) {

                if (isViewAttached()) {
                    // hideLoading comes before the code check so the indicator clears on both
                    // success and a server error code; moving it into one branch would leave it
                    // showing on the other.
                    getView().hideLoading();
                    if (resumeConditionSearch.getCode() == 0) {
                        getView().showTalents(resumeConditionSearch.getData());
                    } else {
                        getView().showError(resumeConditionSearch.getCode(), resumeConditionSearch.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // Transport failures also hide the indicator before reporting. If the view
                    // detached meanwhile, neither hideLoading nor showError runs.
                    getView().showError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Arguments go to the model in this order; the filter codes and pageNo are passed on as strings
     * without checks.
     */
    public void loadChooseTalent(String token,  String recruitId, String recruitTypeId, String keyword, String edu, String exp, String pageNo) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(ChooseTalentModel.class).setParams(token, recruitId, recruitTypeId, keyword, edu, exp, pageNo)
                .execute(new ResponseCallback<ResumeConditionSearchRes>() {
            @Override
            public void onSuccess(ResumeConditionSearchRes resumeConditionSearchRes) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // Results land in showTalents, the same callback as
                    // loadResumeConditionSearch, so the view cannot tell them apart.
                    if (resumeConditionSearchRes.getCode() == 0) {
                        getView().showTalents(resumeConditionSearchRes.getData());
                    } else {
                        getView().showError(resumeConditionSearchRes.getCode(), resumeConditionSearchRes.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Invite success carries no data: a code 0 reply only triggers onInviteSuccess, and nothing in
     * the response beyond its code and message is read.
     */
    public void inviteTalent(String token, String json) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(InviteRecruitModel.class).setParams(token, json).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseRes) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (baseRes.getCode() == 0) {
                        getView().onInviteSuccess();
                    } else {
                        getView().showError(baseRes.getCode(), baseRes.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * containBuxian is forwarded unchanged, and the list arrives in showEdus with no loading
     * indicator shown or hidden.
     */
    public void loadEdus(String token, String containBuxian) {
        if (!isViewAttached()) {
            return;
        }

        ModelFactory.create(EdusModel.class).setParams(token,containBuxian).execute(new ResponseCallback<EdusResponse>() {
            @Override
            public void onSuccess(EdusResponse edusRes) {

                if (isViewAttached()) {
                    if (edusRes.getCode() == 0) {
                        getView().showEdus(edusRes.getData());
                    } else {
                        getView().showError(edusRes.getCode(), edusRes.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Failures here only report the error, since this load never started a loading
                // state.
                if (isViewAttached()) {

                    getView().showError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Mirrors loadEdus but goes through ExpsModel and reports to showExps; both parse an
     * EdusResponse, so the two lists share one element type.
     */
    public void loadExps(String token, String containBuxian) {
        if (!isViewAttached()) {
            return;
        }

        ModelFactory.create(ExpsModel.class).setParams(token,containBuxian).execute(new ResponseCallback<EdusResponse>() {
            @Override
            public void onSuccess(EdusResponse edusRes) {

                if (isViewAttached()) {
                    if (edusRes.getCode() == 0) {
                        getView().showExps(edusRes.getData());
                    } else {
                        getView().showError(edusRes.getCode(), edusRes.getMessage());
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
