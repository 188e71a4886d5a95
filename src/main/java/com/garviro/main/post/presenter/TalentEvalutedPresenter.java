/*
 * Loads the evaluation of one talent, identified by an integer account id, with a loading
 * indicator around the request. A code 0 response is handed whole to showTalentEvaluation. Other
 * codes and transport failures go to showError after the indicator is hidden.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.TalentEvalutedResponse;
import com.garviro.main.post.iview.TalentEvalutedIView;
import com.garviro.model.TalentEvalutedModel;

public class TalentEvalutedPresenter extends BasePresenter<TalentEvalutedIView> {
    /**
     * accountId is converted with String.valueOf, so a null accountId is sent as the text "null".
     */
    public void loadTalentEvaluation(String token, Integer accountId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(TalentEvalutedModel.class).setParams(token, String.valueOf(accountId))
                .execute(new ResponseCallback<TalentEvalutedResponse>() {
                    @Override
                    public void onSuccess(TalentEvalutedResponse data) {
                        if (isViewAttached()) {
                            // The indicator is hidden before branching, so both outcomes dismiss
                            // it while the view is attached.
                            getView().hideLoading();
                            if (data.getCode() == 0) {
                                // The full response object is passed rather than its data part, so
                                // the view reads the payload itself.
                                getView().showTalentEvaluation(data);
                            } else {
                                getView().showError(data.getCode(), data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(errCode, errMsg);
                        }
                    }
                });
    }
}
