package com.garviro.main.study.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.study.entity.NewsPlateResponse;
import com.garviro.main.study.iview.NewsFragmentIView;
import com.garviro.model.NewsPlateModel;

/**
 * Loads the news columns, with no progress indicator.
 */
public class NewsPresenter extends BasePresenter<NewsFragmentIView> {

    public NewsPresenter() {
    }

    /**
     *
     * @param token 身份令牌
     * @param keyword 关键字
     *  新闻专栏
     */
    public void loadNewsPlate(String token,String keyword){
        if (!isViewAttached()){
            return;
        }
        ModelFactory.create(NewsPlateModel.class)
                .setParams(token, keyword)
                .execute(new ResponseCallback<NewsPlateResponse>() {
                    @Override
                    public void onSuccess(NewsPlateResponse response) {
                        // Checked again because the view can detach while the request runs.
                        if (!isViewAttached()){
                            return;
                        }

                        if (response.getCode() == 0){
                            // An empty column list makes no call on the view at all, neither
                            // showPlates nor showError, so the view keeps whatever it already
                            // shows.
                            if (!response.getData().isEmpty()){
                                getView().showPlates(response.getData());
                            }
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
