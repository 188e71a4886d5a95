package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.InviteResponse;
import com.garviro.main.post.iview.CommonIntView;
import com.garviro.model.EnterpriseInvitedModel;

/**
 * Presenter that loads the invites for a posting into a CommonIntView.
 */
public class InterViewPresenter extends BasePresenter<CommonIntView> {

    public void loadEnterpriseInvited(String userToken, String postingId) {
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(EnterpriseInvitedModel.class)
            .setParams(userToken, postingId)
            .execute(new ResponseCallback<InviteResponse>() {
                @Override
                public void onSuccess(InviteResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (data.getCode() == 0) {
                        // A successful response with no data stops here after loading is hidden.
                        // showInt is never called with null, and the view keeps its current
                        // content.
                        if(data.getData() == null){
                            return;
                        }
                        getView().showInt(data.getData());
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            });
    }
}
