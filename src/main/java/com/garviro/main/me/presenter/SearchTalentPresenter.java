/*
 * Searches talent by mobile and search text, and adds subscribed talent from a JSON string, each
 * through a ModelFactory model whose reply comes back via ResponseCallback. Both methods route
 * code 0 to a view success method, and any other code or a failed request to showError. Only
 * addTalent brackets its request with showLoading and hideLoading; the search runs without an
 * indicator.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.SearchTalentResponse;
import com.garviro.main.me.iview.SearchTalentIView;
import com.garviro.model.AddTalentModel;
import com.garviro.model.SearchTalentModel;

public class SearchTalentPresenter extends BasePresenter<SearchTalentIView> {

    /**
     * 搜索人才
     * @param token 校验参数
     * @param mobile 手机号
     * @param title 搜索内容
     */
    public void searchTalent(String token, String mobile, String title) {
        if (!isViewAttached()) return;
        ModelFactory
                .create(SearchTalentModel.class)
                .setParams(token, mobile, title)
                .execute(new ResponseCallback<SearchTalentResponse>() {
                    @Override
                    public void onSuccess(SearchTalentResponse response) {
                        // Re-checked in the callback since the view may have detached after the
                        // request left.
                        if (!isViewAttached()) return;
                        if (response.getCode() == 0) {
                            getView().showTalentSearchResults(response.getData());
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) return;
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 添加订阅人才
     */
    public void addTalent(String token, String json) {
        if (!isViewAttached()) return;
        // Shown before the request so the view is busy while it runs; both callbacks hide it.
        getView().showLoading();
        ModelFactory
                .create(AddTalentModel.class)
                .setParams(token, json)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(!isViewAttached()) return;
                        // Hidden before the code check so it clears for both code 0 and error
                        // codes; if the view has detached, the return above skips it.
                        getView().hideLoading();
                        if (response.getCode() == 0) {
                            // onTalentsAdded carries no data; the BaseResponse body is not passed
                            // on.
                            getView().onTalentsAdded();
                        } else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showError(code, message);
                    }
                });
    }
}
