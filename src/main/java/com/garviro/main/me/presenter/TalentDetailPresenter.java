/*
 * Serves a talent detail screen that can show a subscribed talent and remove it. Both methods take
 * the account id as an Integer and send it as a string through String.valueOf, together with the
 * token. Replies with code 0 reach the view's success method; other codes and transport failures
 * go to showError with their code and message.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.DeleteTalent;
import com.garviro.main.me.entity.TalentDetailResponse;
import com.garviro.main.me.iview.TalentDetailIView;
import com.garviro.model.DeleteTalentModel;
import com.garviro.model.TalentDetailModel;

/**
 * Shows and removes subscribed talent for one view. Neither request shows a loading indicator.
 */
public class TalentDetailPresenter extends BasePresenter<TalentDetailIView> {

    /**
     * 查看人才详情
     * @param token 用户token
     * @param accountId 人才账户Id
     */
    public void loadTalentDetail(String token, Integer accountId) {
        if (!isViewAttached()) return;
        // String.valueOf turns 42 into "42", and a null accountId into the text "null" rather than
        // throwing.
        ModelFactory
                .create(TalentDetailModel.class)
                .setParams(token, String.valueOf(accountId))
                .execute(new ResponseCallback<TalentDetailResponse>() {
                    @Override
                    public void onSuccess(TalentDetailResponse response) {
                        if (!isViewAttached()) return;
                        if (response.getCode() == 0) {
                            getView().showTalentDetail(response.getData());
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
     * 删除订阅人才
     */
    public void deleteTalent(String token, Integer accountId) {
        if (!isViewAttached()) return;
        // Removal sends the same two parameters as the detail load; only the model and the reply
        // type differ.
        ModelFactory
                .create(DeleteTalentModel.class)
                .setParams(token, String.valueOf(accountId))
                .execute(new ResponseCallback<DeleteTalent>() {
                    @Override
                    public void onSuccess(DeleteTalent response) {
                        if (!isViewAttached()) return;
                        // On code 0 no data is read from the reply; only its message goes on to
                        // the view.
                        if (response.getCode() == 0) {
                            // The server's message for the removal is passed to the view.
                            getView().onTalentDeleted(response.getMessage());
                        } else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failure after the view detached is dropped silently, and no view
                        // method runs.
                        if (!isViewAttached()) return;
                        getView().showError(code, message);
                    }
                });
    }
}
