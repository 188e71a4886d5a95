/*
 * Fetches the user's comment list through CommentListStateModel using only the token. A loading
 * indicator is shown before the request and hidden on every attached reply; code 0 hands the data
 * to showMyComments, while any other code or a request failure goes to showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.CommentListResponse;
import com.garviro.main.me.iview.MyExplainsIView;
import com.garviro.model.CommentListStateModel;

public class MyExplainsPresenter extends BasePresenter<MyExplainsIView> {

    /**
     * 加载解读状态
     *
     * @param token String
     */
    public void loadCommentList(String token) {
        if(!isViewAttached()) {
            return;
        }

        getView().showLoading();
        ModelFactory.create(CommentListStateModel.class)
                .setParams(token)
                .execute(new ResponseCallback<CommentListResponse>() {
                    @Override
                    public void onSuccess(CommentListResponse response) {
                        if(isViewAttached()) {
                            // Hidden before branching on the code, so both outcomes leave the
                            // indicator off.
                            getView().hideLoading();
                            if(response.getCode() == 0) {
                                getView().showMyComments(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            // The failure path clears the indicator as well, keeping showLoading
                            // and hideLoading paired for an attached view.
                            getView().showError(code, message);
                        }
                    }
                });
    }

}
