package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.InviteResponse;
import com.garviro.main.post.iview.CommonIntView;
import com.garviro.model.EnterpriseInvitedModel;

/**
 * Presenter that sends an interview invitation and hands its id to a CommonIntView.
 */
public class InterViewPresenter extends BasePresenter<CommonIntView> {

    public void loadEnterpriseInvited(String token, String json) {
        if (!isViewAttached()) return;

        getView().showLoading();

        ModelFactory.create(EnterpriseInvitedModel.class)
            .setParams(token, json)
            .execute(new ResponseCallback<InviteResponse>() {
                @Override
                public void onSuccess(InviteResponse data) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (data.getCode() == 0) {
                        // A successful response with no data stops here after loading is hidden.
                        // onInterviewInvited is never called with null, and the view keeps its
                        // current content.
                        if(data.getData() == null){
                            return;
                        }
                        getView().onInterviewInvited(data.getData());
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
