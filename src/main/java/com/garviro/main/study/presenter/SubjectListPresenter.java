/*
 * Feeds the course list screen with three kinds of data: the course columns matching a keyword, a
 * page of the user's own courses, and a page of the user's collected courses. Each method sends
 * its request only while a view is attached, and each reply is used only if a view is still
 * attached. Code 0 passes the response data on; any other code and any transport failure go to
 * showError. None of these requests shows a progress indicator.
 */
package com.garviro.main.study.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.garviro.main.study.entity.SubjectPlateResponse;
import com.garviro.main.study.iview.SubjectListIView;
import com.garviro.model.MySubjectModel;
import com.garviro.model.SubjectPlateModel;
import com.garviro.model.UserCollectSubjectModel;

public class SubjectListPresenter extends BasePresenter<SubjectListIView> {

    public SubjectListPresenter() {
    }

    /**
     * 查询课程专栏
     */
    public void loadSubjectPlates(String token,String keyword) {
        if (!isViewAttached()){
            return;
        }
        // Columns are filtered only by keyword; unlike NewsPresenter, an empty list is passed to
        // showSubjectPlates as it is.
        ModelFactory.create(SubjectPlateModel.class)
                .setParams(token, keyword)
                .execute(new ResponseCallback<SubjectPlateResponse>() {
                    @Override
                    public void onSuccess(SubjectPlateResponse response) {
                        if (!isViewAttached()){
                            return;
                        }
                        if (response.getCode() == 0){
                            getView().showSubjectPlates(response.getData());
                        }else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()){
                            return;
                        }
                        // Transport failures take the same showError path as non-zero server
                        // codes.
                        getView().showError(code, message);
                    }
                });
    }

    /**
     *  我学的课
     */
    public void loadMySubjects(String token,String pageNo) {
        if (!isViewAttached()){
            return;
        }
        // MySubjectModel takes a token and a page number but no keyword, so this list cannot be
        // filtered from here.
        ModelFactory.create(MySubjectModel.class)
                .setParams(token, pageNo)
                .execute(new ResponseCallback<QueryCurriculumResponse>() {
                    @Override
                    public void onSuccess(QueryCurriculumResponse response) {
                        if (!isViewAttached()){
                            return;
                        }
                        if (response.getCode() == 0){
                            // Both this method and loadUserCollectSubjects deliver to
                            // showCurriculum, and the view receives no marker of which of the two
                            // requests produced the list.
                            getView().showCurriculum(response.getData());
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

    /**
     *  我收藏的课
     */
    public void loadUserCollectSubjects(String token,String pageNo) {
        if (!isViewAttached()){
            return;
        }
        // Same shape as loadMySubjects with UserCollectSubjectModel, sharing the page number and
        // the response type QueryCurriculumResponse.
        ModelFactory.create(UserCollectSubjectModel.class)
                .setParams(token, pageNo)
                .execute(new ResponseCallback<QueryCurriculumResponse>() {
                    @Override
                    public void onSuccess(QueryCurriculumResponse response) {
                        if (!isViewAttached()){
                            return;
                        }
                        if (response.getCode() == 0){
                            getView().showCurriculum(response.getData());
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
