/*
 * Loads one page of subjects for the view by a ModelFactory request, with no loading indicator and
 * no state kept between calls.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.SubjectManagerResponse;
import com.garviro.main.me.iview.StudySubjectIView;
import com.garviro.model.SubjectManagerModel;

public class StudySubjectPresenter extends BasePresenter<StudySubjectIView> {

    /**
     * Requests one page of subjects. Results reach showStudySubject only if the view is
     * still attached and the code is 0; otherwise showError gets the code and message.
     */
    public void loadSubjectManager(String token, String pageNo) {
        // A detached view sends no request, and the callbacks re-check since it may detach before
        // the reply arrives.
        if (!isViewAttached()) return;
        ModelFactory
                .create(SubjectManagerModel.class)
                .setParams(token, pageNo)
                .execute(new ResponseCallback<SubjectManagerResponse>() {
                    @Override
                    public void onSuccess(SubjectManagerResponse response) {
                        if (!isViewAttached()) return;
                        if (response.getCode() == 0) {
                            getView().showStudySubject(response.getData());
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                            // A failed request uses the same showError as a nonzero code.
                            getView().showError(code, message);
                    }
                });
    }
}
