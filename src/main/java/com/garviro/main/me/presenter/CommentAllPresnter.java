package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.CommentAllIView;
import com.garviro.model.AddCommentModel;

/**
 * Posts a comment and tells the view once the server accepts it.
 */
public class CommentAllPresnter extends BasePresenter<CommentAllIView> {

    /**
     * 发表评论
     *
     * @param token 用户token
     * @param data  请求参数
     */
    public void addComment(String token, String data) {
        if (!isViewAttached()) {
            return;
        }

        // Loading is hidden in both callbacks, but only while the view is still attached.
        getView().showLoading();
        ModelFactory.create(AddCommentModel.class)
                .setParams(token, data)
                .execute(new ResponseCallback<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (isViewAttached()) {
                            getView().hideLoading();

                            // On code 0 the view only gets onCommentAdded, and no response data
                            // is passed to it.
                            if (response.getCode() == 0) {
                                getView().onCommentAdded();
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Transport failures close the indicator and report the callback's code
                        // and message.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(code, message);
                        }
                    }
                });
    }
}
