/*
 * Requests a page of comments for an account and hands the result to CommentListIView. A response
 * code of 0 delivers getData() to showCommentPage, and any other code, or a failure, goes to
 * showError. The callback rechecks attachment so a late response after the view detaches is
 * dropped, and no loading indicator is used.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.CommentPageResponse;
import com.garviro.main.post.iview.CommentListIView;
import com.garviro.model.CommentPageModel;

public class CommentListPresenter extends BasePresenter<CommentListIView> {

    /**
     * Loads one page of the comments on accountId; nothing is requested while no view is attached.
     */
    public void loadCommentPage(String token, String accountId, String pageNo){
        if (!isViewAttached()){
            return;
        }

        ModelFactory.create(CommentPageModel.class).setParams(token, accountId, pageNo).execute(new ResponseCallback<CommentPageResponse>() {
            @Override
            public void onSuccess(CommentPageResponse response) {
                if (isViewAttached()){
                    if (response.getCode() == 0){
                        // getData() is passed without a null check, so a code 0 reply with no data
                        // reaches the view as null.
                        getView().showCommentPage(response.getData());
                    }else{
                        getView().showError(response.getCode(), response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (isViewAttached()){
                    getView().showError(errorCode, errorMessage);
                }
            }
        });
    }
}
