/*
 * Fetches one page of the user's collected jobs and passes it to a CollectJobListIView without a
 * loading indicator. pageNo is sent as a string after the token. Code 0 passes getData() to
 * showCollectedJobs, while other codes and transport failures go to showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.QueryCollectResponse;
import com.garviro.main.me.iview.CollectJobListIView;
import com.garviro.model.QueryCollectModel;

/**
 * @Description: 收藏的职位Presenter
 */

public class CollectJobListPresenter extends BasePresenter<CollectJobListIView> {

    /**
     * 查询收藏职位
     *
     * @param token 用户token
     * @param pageNo 请求参数
     */
    public void queryCollectJobs(String token, String pageNo) {
        if (!isViewAttached()) {
            return;
        }

        ModelFactory.create(QueryCollectModel.class)
                .setParams(token, pageNo)
                .execute(new ResponseCallback<QueryCollectResponse>() {

                    @Override
                    public void onSuccess(QueryCollectResponse response) {
                        // A reply that arrives after the view is detached is ignored.
                        if (isViewAttached()) {
                            if (response.getCode() == 0) {
                                // The presenter keeps no page state, so each call only delivers
                                // the data for the page it asked for.
                                getView().showCollectedJobs(response.getData());
                            } else {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (isViewAttached()) {
                            getView().showError(code, errorMsg);
                        }
                    }
                });

    }
}
