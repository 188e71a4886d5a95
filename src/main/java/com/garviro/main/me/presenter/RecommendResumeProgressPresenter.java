/*
 * Loads the invite-state tree for one recruitment and account, sending the token, recruit id and
 * account id. No loading indicator is shown; a code-0 reply passes the tree data to
 * showResumeProgress, while any other code or a request failure goes to showError, and a detached
 * view receives nothing.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;
import com.garviro.main.me.iview.RecommendResumeProgressIView;
import com.garviro.model.EnterpriseInviteStateTreeModel;

public class RecommendResumeProgressPresenter extends BasePresenter<RecommendResumeProgressIView> {

    /**
     * 加载推荐简历状态树
     *
     * @param token String
     * @param recruitId String
     * @param accountId String
     */
    public void loadInviteStateTree(String token, String recruitId, String accountId) {
        if(!isViewAttached()) {
            return;
        }

        ModelFactory.create(EnterpriseInviteStateTreeModel.class)
                .setParams(token, recruitId, accountId)
                .execute(new ResponseCallback<QueryInviteStateTreeResponse>() {
                    @Override
                    public void onSuccess(QueryInviteStateTreeResponse response) {
                        if(isViewAttached()) {
                            if(response.getCode() == 0) {
                                // The tree is passed on as received; any ordering or flattening of
                                // its nodes is left to the view.
                                getView().showResumeProgress(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            // Request failures share showError with non-zero reply codes, so the
                            // view handles both the same way.
                            getView().showError(code, message);
                        }
                    }
                });
    }

}
