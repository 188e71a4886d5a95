/*
 * Drives five actions on an explanation entry for an attached WebExplainIView: like, unlike,
 * collect, uncollect and delete comment. Each public method follows the same path. It returns at
 * once if no view is attached, shows loading, passes the token and policyCommentId to a model
 * built by ModelFactory, and then waits for its ResponseCallback. A response with code 0 calls the
 * matching success method on the view. Any other code, and any transport failure, goes to
 * showError. The methods keep no state between calls.
 */
package com.garviro.main.study.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.study.iview.WebExplainIView;
import com.garviro.model.CommentDeleteModel;
import com.garviro.model.ExplainCollectModel;
import com.garviro.model.ExplainLikeModel;
import com.garviro.model.ExplainUnCollectModel;
import com.garviro.model.ExplainUnLikeModel;

/**
 * Holds no fields of its own; the view comes from BasePresenter through isViewAttached and
 * getView.
 */
public class WebExplainPresenter extends BasePresenter<WebExplainIView> {
    //点赞
    public void likeExplain(String token, String policyCommentId) {
        // Without an attached view the call is dropped entirely, so no loading indicator is shown
        // and no request is sent.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(ExplainLikeModel.class)
                .setParams(token, policyCommentId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse res) {
                        // The view is checked again because this callback runs after the request
                        // ends, and the view may have been detached by then. If it has, the result
                        // is dropped and hideLoading is never called.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // Only code 0 counts as success. A reply that arrives but carries,
                            // say, code 1 is shown as an error with the server's own code and
                            // message, not as a failed request.
                            if (res.getCode() == 0) {
                                getView().onLikeSuccess();
                            } else {
                               getView().showError(res.getCode(),res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        // Transport failures reach the view through the same showError as rejected
                        // replies, so the view can tell them apart only by the status value passed
                        // in.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(status,message);
                        }
                    }
                });
    }
    //取消点赞
    public void unlikeExplain(String token, String policyCommentId) {
        // Same flow as likeExplain; only the model and the success method differ, with
        // onUnlikeSuccess called on code 0.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(ExplainUnLikeModel.class)
                .setParams(token, policyCommentId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse res) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (res.getCode() == 0) {
                                getView().onUnlikeSuccess();
                            } else {
                                getView().showError(res.getCode(),res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(status,message);
                        }
                    }
                });
    }
    //取消收藏
    public void uncollectExplain(String token, String policyCommentId) {
        // Mirrors collectExplain but uses ExplainUnCollectModel; both take the same two arguments
        // in the same order.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ModelFactory.create(ExplainUnCollectModel.class)
                .setParams(token,policyCommentId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse res) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (res.getCode() == 0) {
                                getView().onUncollectSuccess();
                            } else {
                                getView().showError(res.getCode(),res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(status,message);
                        }
                    }
                });
    }
    //收藏
    public void collectExplain(String token, String policyCommentId) {
        if (!isViewAttached()) {
            return;
        }
        // The loading indicator is shown before the request and hidden in both callbacks, but only
        // while the view stays attached.
        getView().showLoading();
        ModelFactory.create(ExplainCollectModel.class)
                .setParams(token, policyCommentId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse res) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (res.getCode() == 0) {
                                getView().onCollectSuccess();
                            } else {
                                getView().showError(res.getCode(),res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(status,message);
                        }
                    }
                });
    }
    //删除评论
    public void deleteComment(String token, String policyCommentId) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike the other four actions, a code-0 reply here leads to onDeleteCommentSuccess; the
        // error path is the same.
        getView().showLoading();
        // The model reads its params by position, so the token must come first and the
        // comment id second. Swapping them sends each value in the other's place.
        ModelFactory.create(CommentDeleteModel.class)
                .setParams(token, policyCommentId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse res) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // A successful delete only notifies the view; this presenter holds no
                            // list to remove the comment from.
                            if (res.getCode() == 0) {
                                getView().onDeleteCommentSuccess();
                            } else {
                                getView().showError(res.getCode(),res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(status,message);
                        }
                    }
                });
    }
}
