/*
 * Fetches one page of the user's collected policies and passes it to a CollectPolicyIView without
 * a loading indicator. pageNo is sent as a string after the token. Code 0 passes getData() to
 * showCollectedPolicies, while other codes and transport failures go to showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.PolicyCollectPageRes;
import com.garviro.main.me.iview.CollectPolicyIView;
import com.garviro.model.PolicyCollectPageModel;

/**
 * @Description:收藏的政策Presenter
 */

public class CollectPolicyPresenter extends BasePresenter<CollectPolicyIView> {

    /**
     * 查询收藏的政策
     *
     * @param token 用户token
     * @param pageNo 请求参数
     */
    public void queryCollectPolicies(String token, String pageNo) {
        if (!isViewAttached()) {
            return;
        }

        ModelFactory.create(PolicyCollectPageModel.class)
                .setParams(token, pageNo)
                .execute(new ResponseCallback<PolicyCollectPageRes>() {

                    @Override
                    public void onSuccess(PolicyCollectPageRes res) {
                        // A reply that arrives after the view is detached is ignored.
                        if (isViewAttached()) {
                            if (res.getCode() == 0) {
                                // The presenter keeps no page state, so each call only delivers
                                // the data for the page it asked for.
                                getView().showCollectedPolicies(res.getData());
                            } else {
                                getView().showError(res.getCode(), res.getMessage());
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
