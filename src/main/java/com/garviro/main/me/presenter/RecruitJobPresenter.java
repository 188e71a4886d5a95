/*
 * Fetches two things for a recruiting screen through ModelFactory models: the caller's own posted
 * recruitment list, filtered by state and paged, and an account's info. Each method checks the
 * view before sending. It then routes a code-0 reply to a show method, and any other code or a
 * failed request to showError with that code and message. Neither method shows a loading
 * indicator, and they share no state, so they can be called in any order or together.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.me.iview.RecruitJobIView;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.model.AccountInfoModel;
import com.garviro.model.RecruitSelfPageModel;

public class RecruitJobPresenter extends BasePresenter<RecruitJobIView> {

    /**
     *  查看自己发布招聘信息
     */
    public void loadRecruitSelfPage(String token, String state, String pageNo, String pageSize) {
       // pageNo and pageSize are passed on unchanged as strings. No paging check is made here.
       if (!isViewAttached()) return;
        ModelFactory
                .create(RecruitSelfPageModel.class)
                .setParams(token, state,pageNo,pageSize)
                .execute(new ResponseCallback<RecruitSelfPageResponse>() {
                    @Override
                    public void onSuccess(RecruitSelfPageResponse response) {
                        // Checked again because the view may detach while the request is in
                        // flight; a detached view drops the reply silently.
                        if (!isViewAttached()) return;
                        if (response.getCode() == 0) {
                            getView().showRecruitList(response.getData());
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 查看用户信息
     */
    public void loadAccountInfo(String token, String accountId) {
        // Same guard as loadRecruitSelfPage: a detached view sends no request at all.
        if(!isViewAttached()) return;
        ModelFactory
                .create(AccountInfoModel.class)
                .setParams(token, accountId)
                .execute(new ResponseCallback<AccountInfoResponse>() {
                    @Override
                    public void onSuccess(AccountInfoResponse response) {
                        if(!isViewAttached()) return;
                        if (response.getCode() == 0) {
                            // Only code 0 counts as success; for example, a reply with code 1 goes
                            // to showError even if it carries data.
                            getView().showRecruitAccount(response.getData());
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(!isViewAttached()) return;
                        getView().showError(code, message);
                    }
                });
    }
}
