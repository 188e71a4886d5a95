/*
 * Feeds a job listing screen with a page of received recruitments and a set of banners. Both
 * methods skip the request when no view is attached and execute their model. If the view is still
 * attached, code 0 data goes to showUserJob or showBanners, and other codes or transport failures
 * go to showError. The two loads share no state, so they can be issued together in either order.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BannerResponse;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.iview.UserJobIView;
import com.garviro.model.BannerModel;
import com.garviro.model.RecvPageModel;

public class UserJobPresenter extends BasePresenter<UserJobIView> {
    /**
     * pageNo and pageSize are strings forwarded without parsing, so any range check is left to the
     * model or the server.
     */
    public void loadReceivedPage(String token, String pageNo, String pageSize) {
        if (!isViewAttached()) {
            return;
        }
        // token, pageNo and pageSize are passed in that order, matching RecvPageModel's setParams.
        ModelFactory.create(RecvPageModel.class).setParams(token, pageNo, pageSize)
            .execute(new ResponseCallback<RecruitSelfPageResponse>() {
                @Override
                public void onSuccess(RecruitSelfPageResponse data) {
                    if (isViewAttached()) {
                        if (data.getCode() == 0) {
                            // RecruitSelfPageResponse is the same type the search presenter uses;
                            // here its data goes to showUserJob.
                            getView().showUserJob(data.getData());
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }

    /**
     * Banners are requested with the token alone.
     */
    public void loadBanners(String token) {
        if (!isViewAttached()) {
            return;
        }
        ModelFactory.create(BannerModel.class).setParams(token)
            .execute(new ResponseCallback<BannerResponse>() {
                @Override
                public void onSuccess(BannerResponse data) {
                    if (isViewAttached()) {
                        if (data.getCode() == 0) {
                            // Banner data goes to its own view method, but a banner error reaches
                            // the same showError as a list error.
                            getView().showBanners(data.getData());
                        } else {
                            getView().showError(data.getCode(), data.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showError(errCode, errMsg);
                    }
                }
            });
    }
}
