/*
 * Loads an invitation's detail tree for an InviteDetailIView in one of three ways: by recruit and
 * account ids through InviteStateTreeModel, or by a single id through InviteViewTreeModel or
 * InviteEmployInfoTreeModel. All three parse the reply as QueryInviteStateTreeResponse and pass
 * its data to the same showInviteDetail, so the view draws the result the same way whichever call
 * produced it. None of them shows a loading indicator. Each checks the view before sending and
 * again in its callbacks; code 0 is success, and anything else goes to showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;
import com.garviro.main.me.iview.InviteDetailIView;
import com.garviro.model.InviteEmployInfoTreeModel;
import com.garviro.model.InviteStateTreeModel;
import com.garviro.model.InviteViewTreeModel;

public class InviteDetailPresenter extends BasePresenter<InviteDetailIView> {

    /**
     * Sends token, recruitId and accountId in that order; on success it passes result.getData() to
     * showInviteDetail.
     */
    public void loadInviteStateTree(String token, String recruitId, String accountId) {
        // Returning early means no request is made when no view is attached.
        if (!isViewAttached()) return;
        ModelFactory.create(InviteStateTreeModel.class).setParams(token, recruitId, accountId).execute(new ResponseCallback<QueryInviteStateTreeResponse>() {
            @Override
            public void onSuccess(QueryInviteStateTreeResponse result) {
                if (isViewAttached()) {
                    if (result.getCode() == 0) {
                        getView().showInviteDetail(result.getData());
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure is reported through the same showError as a non-zero code.
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        });
    }

    public void loadInviteViewTree(String token, String id) {
        if (!isViewAttached()) return;
        // Same as loadInviteStateTree, with one id in place of the recruit and account ids.
        ModelFactory.create(InviteViewTreeModel.class).setParams(token, id).execute(new ResponseCallback<QueryInviteStateTreeResponse>() {
            @Override
            public void onSuccess(QueryInviteStateTreeResponse result) {
                if (isViewAttached()) {
                    if (result.getCode() == 0) {
                        getView().showInviteDetail(result.getData());
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        });
    }

    /**
     * Takes one id like loadInviteViewTree but queries InviteEmployInfoTreeModel; the reply type
     * and the view callback are the same.
     */
    public void loadInviteEmployInfoTree(String token, String id) {
        if (!isViewAttached()) return;
        ModelFactory.create(InviteEmployInfoTreeModel.class).setParams(token, id).execute(new ResponseCallback<QueryInviteStateTreeResponse>() {
            @Override
            public void onSuccess(QueryInviteStateTreeResponse result) {
                if (isViewAttached()) {
                    if (result.getCode() == 0) {
                        getView().showInviteDetail(result.getData());
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        });
    }
}
