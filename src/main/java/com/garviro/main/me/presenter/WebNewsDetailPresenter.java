/*
 * Posts a comment on a news item and tells the attached CommonIView when it is done. The loading
 * indicator is shown before the request and hidden in either callback. Code 0 triggers
 * onActionDone, while any other code or a transport failure is passed to showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.model.NewsCommentModel;

public class WebNewsDetailPresenter extends BasePresenter<CommonIView> {

    /**
     * 提交新闻评论
     */
    public void postNewsComment(String token, String params) {
        if (!isViewAttached()) return;
        getView().showLoading();
        ModelFactory.create(NewsCommentModel.class)
                .setParams(token, params)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // Both callbacks first confirm the view is still attached, since it may
                        // have gone away while the comment was being posted.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (bean.getCode() == 0) {
                                getView().onActionDone();
                            } else {
                                getView().showError(bean.getCode(), bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(errorCode, message);
                        }
                    }
                });
    }
}
