/*
 * Drives a policy detail screen: it loads one policy's detail and adds or removes that policy from
 * the user's collection. Every method follows the same path: return at once if no view is
 * attached, call showLoading, build a model through ModelFactory with the token and id, and
 * execute it with a callback. Each callback checks again for an attached view, calls hideLoading,
 * then treats response code 0 as success and any other code, or a transport failure, as an error
 * passed to showError. The class has no fields, so nothing here ties one request to another.
 */
package com.garviro.main.study.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.study.entity.BriefDetailResponse;
import com.garviro.main.study.iview.NewAndHotExplainIView;
import com.garviro.model.BriefDetailModel;
import com.garviro.model.PolicyCollectAddModel;
import com.garviro.model.PolicyCollectDeleteModel;

public class NewAndHotExplainPresenter extends BasePresenter<NewAndHotExplainIView> {

    public NewAndHotExplainPresenter() {
    }

    /**
     * @param token 身份令牌
     * @param newsId 政策ID
     *  政策详情
     */
    public void loadBriefDetail(String token,String newsId){
        // With no view attached nothing is sent and showLoading is never called, so there is no
        // progress to hide later.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        ModelFactory.create(BriefDetailModel.class)
                .setParams(token, newsId)
                .execute(new ResponseCallback<BriefDetailResponse>() {
                    @Override
                    public void onSuccess(BriefDetailResponse response) {
                        // If the view has gone by the time the reply comes, the reply is dropped
                        // and hideLoading is skipped as well.
                        if (!isViewAttached()){
                            return;
                        }
                        getView().hideLoading();
                        // A reply with code 0 hands getData() to the view as it is; any other code
                        // is an error reported with the server's code and message.
                        if (response.getCode() == 0){
                            getView().showBriefDetail(response.getData());
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()){
                            return;
                        }
                        // Progress is hidden before the error is shown, the same order as in
                        // onSuccess.
                        getView().hideLoading();
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 政策收藏添加
     */
    public void addPolicyCollect(String token,String policyId){
        if (!isViewAttached()){
            return;
        }
        // Collecting shows progress like the detail load; success is reported only through
        // onCollectSuccess, with no data taken from the response.
        getView().showLoading();
        ModelFactory.create(PolicyCollectAddModel.class)
                .setParams(token, policyId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()){
                            return;
                        }
                        getView().hideLoading();
                        if (response.getCode() == 0){
                            getView().onCollectSuccess();
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()){
                            return;
                        }
                        getView().hideLoading();
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 政策收藏删除
     */
    public void deletePolicyCollect(String token,String policyId){
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // Mirrors addPolicyCollect with PolicyCollectDeleteModel, and success goes to
        // onUncollectSuccess instead.
        ModelFactory.create(PolicyCollectDeleteModel.class)
                .setParams(token, policyId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()){
                            return;
                        }
                        getView().hideLoading();
                        if (response.getCode() == 0){
                            getView().onUncollectSuccess();
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()){
                            return;
                        }
                        getView().hideLoading();
                        getView().showError(code, message);
                    }
                });
    }
}
