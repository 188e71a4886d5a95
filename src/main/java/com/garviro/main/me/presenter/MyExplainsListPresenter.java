/*
 * Serves a list screen of the user's own comments: loadCommentPage fetches one page filtered by
 * state, and deleteComment removes a comment by id. Both skip all work without an attached view
 * and check attachment again in every callback. Loading is shown only during the delete and is
 * hidden on each attached reply path before onCommentDeleted or showError runs. The presenter
 * keeps no page or list state and does not reload after a delete, so any refresh is up to the
 * view.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.CommentPageSelfResponse;
import com.garviro.main.me.iview.MyExplainsListIView;
import com.garviro.model.CommentDeleteModel;
import com.garviro.model.CommentPageSelfModel;

public class MyExplainsListPresenter extends BasePresenter<MyExplainsListIView> {

    /**
     * 获取我的评论
     *
     * @param token String
     * @param accountId String
     * @param state String
     * @param pageNo String
     */
    public void loadCommentPage(String token, String accountId, String state, String pageNo) {
        if(!isViewAttached()) {
            return;
        }

        // The state and page number go to the model as unchanged strings, and no range check is
        // done here.
        ModelFactory.create(CommentPageSelfModel.class)
                .setParams(token, accountId, state, pageNo)
                .execute(new ResponseCallback<CommentPageSelfResponse>() {
                    @Override
                    public void onSuccess(CommentPageSelfResponse response) {
                        if(isViewAttached()) {
                            if(response.getCode() == 0) {
                                // Code 0 passes the page data straight to showMyCommentPage; no
                                // merging with earlier pages happens here.
                                getView().showMyCommentPage(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            // Load failures skip hideLoading because this method never showed the
                            // indicator.
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 删除解读
     *
     * @param token String
     * @param commentId String
     */
    public void deleteComment(String token, String commentId) {
        if(!isViewAttached()) {
            return;
        }

        // The indicator covers the delete only; loadCommentPage runs without one.
        getView().showLoading();
        ModelFactory.create(CommentDeleteModel.class)
                .setParams(token, commentId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            if(response.getCode() == 0) {
                                // Only a success signal is sent and the deleted id is not passed
                                // back, so the view has to know which item it asked to remove.
                                getView().onCommentDeleted();
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(isViewAttached()) {
                            // Hidden on the failure path too, so every attached reply clears the
                            // indicator that was shown before the request.
                            getView().hideLoading();
                            getView().showError(code, message);
                        }
                    }
                });
    }

}
