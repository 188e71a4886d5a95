/*
 * Loads one page of news for a column, filtered by keyword, and hands it to the view. There is no
 * progress indicator: the request goes out only while a view is attached, and the reply is used
 * only if a view is still attached. Code 0 delivers the page data through showNewsPage; any other
 * code and any transport failure both end in showError.
 */
package com.garviro.main.study.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.study.entity.NewsPageResponse;
import com.garviro.main.study.iview.NewsAllIView;
import com.garviro.model.NewsPageModel;

public class NewsAllPresenter extends BasePresenter<NewsAllIView> {

    public NewsAllPresenter() {
    }

    /**
     *  @param token 身份令牌
     *  @param plateId 专栏ID
     *@param keyword  关键字
     *  @param pageNo 当前页码
     * 新闻更多
     */
    public void loadNewsPage(String token,String plateId,String keyword,String pageNo){
        if (!isViewAttached()){
            return;
        }
        // Values are passed by position: token, column, keyword, page number, all as
        // strings.
        ModelFactory.create(NewsPageModel.class)
                .setParams(token, plateId, keyword, pageNo)
                .execute(new ResponseCallback<NewsPageResponse>() {
                    @Override
                    public void onSuccess(NewsPageResponse response) {
                        // A reply that arrives after the view is detached is dropped silently.
                        if (!isViewAttached()){
                            return;
                        }

                        // Any non-zero code, including one that comes with data, is treated as an
                        // error.
                        if (response.getCode() == 0){
                            getView().showNewsPage(response.getData());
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
