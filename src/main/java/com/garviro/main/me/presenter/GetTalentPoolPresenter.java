/*
 * Backs a talent pool search for a GetTalentPoolIView. loadTalentPool fetches one page of talents
 * filtered by education, experience and keyword, while loadEduList and loadExpList fetch the
 * education and experience options. Only the talent search shows a loading indicator; the two
 * option loads never call showLoading or hideLoading, so they do not affect it. Every call needs
 * an attached view and checks it again in the callback, treating code 0 as success and anything
 * else as an error for showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.entity.TalentPoolResponse;
import com.garviro.main.me.iview.GetTalentPoolIView;
import com.garviro.model.EdusModel;
import com.garviro.model.ExpsModel;
import com.garviro.model.GetTalentPoolModel;

public class GetTalentPoolPresenter extends BasePresenter<GetTalentPoolIView> {

    /**
     * All filters, the page number among them, are passed as strings in this order: token, pageNo,
     * edu, exp, keyword. Each new page or filter change is a separate request.
     */
    public void loadTalentPool(String token, String pageNo, String edu, String exp, String keyword) {
        if (!isViewAttached()) return;
        // The indicator is shown before the request and hidden in both callbacks while the view is
        // attached.
        getView().showLoading();
        ModelFactory.create(GetTalentPoolModel.class).setParams(token, pageNo, edu, exp, keyword).execute(new ResponseCallback<TalentPoolResponse>() {
            @Override
            public void onSuccess(TalentPoolResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        getView().showTalents(result.getData());
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }

    /**
     * Loads education options through EdusModel and passes result.getData() to
     * showTalentEducations, unlike EduExpsPresenter.loadEdus, which passes the whole response.
     */
    public void loadEduList(String token, String containBuxian) {
        if (!isViewAttached()) return;
        ModelFactory.create(EdusModel.class).setParams(token, containBuxian).execute(new ResponseCallback<EdusResponse>() {
            @Override
            public void onSuccess(EdusResponse result) {
                if (isViewAttached()) {
                    if (result.getCode() == 0) {
                        getView().showTalentEducations(result.getData());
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

    public void loadExpList(String token, String containBuxian) {
        if (!isViewAttached()) return;
        // Also runs without an indicator. Its result feeds showTalentExperiences rather than
        // showTalentEducations.
        ModelFactory.create(ExpsModel.class).setParams(token, containBuxian).execute(new ResponseCallback<EdusResponse>() {
            @Override
            public void onSuccess(EdusResponse result) {
                if (isViewAttached()) {
                    if (result.getCode() == 0) {
                        // Experience data arrives typed as EdusResponse, the same response type as
                        // the education list.
                        getView().showTalentExperiences(result.getData());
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
