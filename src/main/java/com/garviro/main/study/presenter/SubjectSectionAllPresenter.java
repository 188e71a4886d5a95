/*
 * Loads one page of courses for a plate, filtered by keyword, through SubjectListModel, the same
 * model SearchStudyPresenter.searchSubjects uses. The request goes out only while a view is
 * attached, and no progress indicator is shown. A code-0 reply passes its data to
 * showSectionCurriculum; any other code and any transport failure end in showError.
 */
package com.garviro.main.study.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.garviro.main.study.iview.SubjectSectionAllIView;
import com.garviro.model.SubjectListModel;

public class SubjectSectionAllPresenter extends BasePresenter<SubjectSectionAllIView> {

    public SubjectSectionAllPresenter() {
    }

    /**
     *  @param token 用户身份令牌
     *  @param plateId 板块码
     *  @param keyword 关键字
     *  @param pageNo 当前页码
     * 课程查询
     */
    public void loadSubjectSections(String token,String plateId,String keyword,String pageNo){
        if (!isViewAttached()){
            return;
        }
        // Values are passed by position: token, plate id, keyword, page number.
        ModelFactory.create(SubjectListModel.class)
                .setParams(token, plateId, keyword, pageNo)
                .execute(new ResponseCallback<QueryCurriculumResponse>() {
                    @Override
                    public void onSuccess(QueryCurriculumResponse response) {
                        // If the view is detached when the reply arrives, the reply is dropped
                        // without a call on the view.
                        if (!isViewAttached()){
                            return;
                        }

                        // A non-zero code is treated as an error even if the reply also carries
                        // data.
                        if (response.getCode() == 0){
                            getView().showSectionCurriculum(response.getData());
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
