/*
 * Manages a user's education entries for an EduExpIView: it saves one given as a JSON string,
 * removes one by id and loads the education list. Save and remove show a loading indicator, and
 * both report success through onEduExpSaved, so the view handles them the same way. loadEdus runs
 * without an indicator and hands the whole EdusResponse to showEduExp rather than its data alone.
 * In all three methods code 0 is success, and anything else, including a transport failure, ends
 * in showError.
 */
package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.iview.EduExpIView;
import com.garviro.model.AddOrModifyEduModel;
import com.garviro.model.EdusModel;
import com.garviro.model.RemoveEduModel;

public class EduExpsPresenter extends BasePresenter<EduExpIView> {

    /**
     * The entry is passed to AddOrModifyEduModel as a single JSON string along with the token; no
     * parsing or checking of it happens here.
     */
    public void addOrModifyEdu(String token, String json) {
        if (!isViewAttached()) return;
        getView().showLoading();
        ModelFactory.create(AddOrModifyEduModel.class).setParams(token, json).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        getView().onEduExpSaved();
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }

    /**
     * Removes the entry with the given id, and its success reaches onEduExpSaved, the same
     * callback a save uses.
     */
    public void removeEdu(String token, String eduId) {
        if (!isViewAttached()) return;
        getView().showLoading();
        ModelFactory.create(RemoveEduModel.class).setParams(token, eduId).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        getView().onEduExpSaved();
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }

    /**
     * containBuxian is forwarded to EdusModel as given. No indicator is shown, so neither callback
     * calls hideLoading.
     */
    public void loadEdus(String token, String containBuxian) {
        if (!isViewAttached()) return;
        ModelFactory.create(EdusModel.class).setParams(token, containBuxian).execute(new ResponseCallback<EdusResponse>() {
            @Override
            public void onSuccess(EdusResponse result) {
                if (isViewAttached()) {
                    if (result.getCode() == 0) {
                        // The full response goes to the view, not result.getData().
                        getView().showEduExp(result);
                    } else {
                        getView().showError(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        });
    }
}
