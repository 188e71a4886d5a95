package com.garviro.main.study.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.study.iview.EvaluateTalentIView;
import com.garviro.model.EvaluateTalentModel;

/**
 * Presenter for submitting a course evaluation; it shows no progress indicator and reports only
 * success or failure.
 */
public class EvaluatePresenter extends BasePresenter<EvaluateTalentIView> {

    public EvaluatePresenter() {
    }

    /**
     * Sends one rating for the account. accountId and star are turned into strings, so a null
     * Integer is sent as the text "null".
     */
    public void evaluateTalent(String token,Integer accountId,Integer star,String evaluate) {
        if (!isViewAttached()){
            return;
        }
        ModelFactory.create(EvaluateTalentModel.class)
                .setParams(token,String.valueOf(accountId),String.valueOf(star),evaluate)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view can detach while the request is running, so the callback checks
                        // again before touching it.
                        if (!isViewAttached()){
                            return;
                        }
                        // Only code 0 counts as success; any other code goes to showError with
                        // the server's own message.
                        if (response.getCode() == 0){
                            getView().showEvaluation(response);
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()){
                            return;
                        }
                        getView().showError(code, message);
                    }
                });
    }
}
