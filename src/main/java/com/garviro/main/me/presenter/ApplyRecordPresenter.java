package com.garviro.main.me.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.applyrecord.ApplyRecordResponse;
import com.garviro.main.me.iview.ApplyRecordIView;
import com.garviro.model.ApplyRecordJobModel;

/**
 * @Module 简历投递Presenter
 */

public class ApplyRecordPresenter extends BasePresenter<ApplyRecordIView> {

    /**
     * 查询职位投递记录
     *
     * @param token        用户token
     * @param pageNo       当前页数
     * @param pageSize     每页数量
     * @param rightNowState 状态
     */
    public void queryApplyRecords(String token, String pageNo, String pageSize, String rightNowState) {
        // No request is made while no view is attached.
        if (!isViewAttached()) {
            return;
        }

        // Paging and filter values are passed as strings in the order pageNo, pageSize,
        // rightNowState. This order must match the model's request parameters.
        ModelFactory.create(ApplyRecordJobModel.class)
                .setParams(token, pageNo, pageSize, rightNowState)
                .execute(new ResponseCallback<ApplyRecordResponse>() {

                    @Override
                    public void onSuccess(ApplyRecordResponse response) {
                        // Checked again because the view can detach before the response arrives.
                        // The page is then discarded.
                        if (isViewAttached()) {
                            // Code 0 hands only the data part to the view. Other codes become an
                            // error with the server message.
                            if (response.getCode() == 0) {
                                getView().showApplyRecords(response.getData());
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
