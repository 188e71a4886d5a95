package com.garviro.main.study.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.study.entity.NewsPageResponse;
import com.garviro.main.study.iview.NewsAllIView;
import com.garviro.model.NewsPageModel;

/**
 * Loads one page of news for a column. No progress indicator is shown, so the view gets no signal
 * until a reply arrives.
 */
public class NewsAllPresenter extends BasePresenter<NewsAllIView> {

    public NewsAllPresenter() {
    }

    /**
     *  @param plateId 专栏ID
     *@param targetName  查询目标名称
     *  @param pageNum 当前页码
     *  @param pageSize 每页显示的条数
     * 新闻更多
     */
    public void loadNewsPage(String plateId,String targetName,String pageNum,String pageSize){
        if (!isViewAttached()){
            return;
        }
        // Values are passed by position: column, target name, page number, page size, all as
        // strings.
        ModelFactory.create(NewsPageModel.class)
                .setParams(plateId, targetName, pageNum, pageSize)
                .execute(new ResponseCallback<NewsPageResponse>() {
                    @Override
                    public void onSuccess(NewsPageResponse response) {
                        if (!isViewAttached()){
                            return;
                        }

                        // On code 0 the page data goes straight to the view; any other code shows
                        // the server's code and message.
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
