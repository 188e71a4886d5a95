/*
 * Loads the subjects published under an enterprise user id and hands a non-empty result to the
 * view; server errors and request failures go to showError.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.MyPublicSubjectList;
import com.garviro.main.post.iview.MyPublicSubjectIView;
import com.garviro.model.MyPublicSubjectModel;

public class MyPublicSubjectPresenter extends BasePresenter<MyPublicSubjectIView> {

    /**
     * No loading indicator is shown, so the view changes only through showPublicSubjects or
     * showError.
     */
    public void loadPublicSubjects(String userToken, String enterpriseUserId) {
        if (!isViewAttached()) return;

        ModelFactory.create(MyPublicSubjectModel.class)
            .setParams(userToken, enterpriseUserId)
            .execute(new ResponseCallback<MyPublicSubjectList>() {
                @Override
                public void onSuccess(MyPublicSubjectList data) {
                    if (!isViewAttached()) return;
                    if (data.getCode() == 0) {
                        // Code 0 with an empty list returns without any view call, so the view
                        // keeps its previous contents and is not told that there are none.
                        if(data.getData().isEmpty()) return;
                        getView().showPublicSubjects(data.getData());
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    getView().showError(code, msg);
                }
            });
    }

}
