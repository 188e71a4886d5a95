/*
 * Runs the three searches of the study search screen: courses, policies and news. Each method
 * takes the same four values, token, plate id, keyword and page number, passes them in that order
 * to its own model, and routes a code-0 reply to its own show method on the view, while all three
 * share showError for non-zero codes and transport failures. No progress indicator is shown and
 * the class keeps no state, so nothing here ties one search to another; each reply is used only if
 * a view is still attached when it arrives.
 */
package com.garviro.main.study.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.explain.entity.ExplainSectionAllResponse;
import com.garviro.main.study.entity.NewsPageResponse;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.garviro.main.study.iview.SearchStudyIView;
import com.garviro.model.NewsPageModel;
import com.garviro.model.PlicyPageModel;
import com.garviro.model.SubjectListModel;

public class SearchStudyPresenter extends BasePresenter<SearchStudyIView> {

    public SearchStudyPresenter() {
    }

    /**
     * @param token      身份令牌
     * @param plateId    板块码
     * @param keyword    关键字
     * @param pageNo     当前页码
     *                   查询课程
     */
    public void searchSubjects(String token, String plateId, String keyword, String pageNo) {
        if (!isViewAttached()) {
            return;
        }
        // Uses SubjectListModel, the same model SubjectSectionAllPresenter uses for its course
        // list, so both screens send the same four values for a course query.
        ModelFactory.create(SubjectListModel.class)
                .setParams(token, plateId, keyword, pageNo)
                .execute(new ResponseCallback<QueryCurriculumResponse>() {
                    @Override
                    public void onSuccess(QueryCurriculumResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only code 0 reaches showCurriculumResults; any other code goes to
                        // showError with the server's message.
                        if (response.getCode() == 0) {
                            getView().showCurriculumResults(response.getData());
                        } else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * @param token      身份令牌
     * @param plateId    板块码
     * @param keyword    关键字
     * @param pageNo     当前页码
     *                   查询政策
     */
    public void searchPolicies(String token, String plateId, String keyword, String pageNo) {
        if (!isViewAttached()) {
            return;
        }
        // Policy results come back as ExplainSectionAllResponse, a type from the explain package,
        // and its data goes to showExplainResults.
        ModelFactory.create(PlicyPageModel.class)
                .setParams(token, plateId, keyword, pageNo)
                .execute(new ResponseCallback<ExplainSectionAllResponse>() {
                    @Override
                    public void onSuccess(ExplainSectionAllResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            getView().showExplainResults(response.getData());
                        } else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * @param token      身份令牌
     * @param plateId    板块码
     * @param keyword    关键字
     * @param pageNo     当前页码
     *                   查询新闻
     */
    public void searchNews(String token, String plateId, String keyword, String pageNo) {
        if (!isViewAttached()) {
            return;
        }
        // NewsPageModel is the same model NewsAllPresenter.loadNewsPage uses, with the same
        // argument order.
        ModelFactory.create(NewsPageModel.class)
                .setParams(token, plateId, keyword, pageNo)
                .execute(new ResponseCallback<NewsPageResponse>() {
                    @Override
                    public void onSuccess(NewsPageResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // News results go to showNewsResults, separate from the course and
                            // policy results, so each kind of result reaches its own view method.
                            getView().showNewsResults(response.getData());
                        } else {
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A transport failure is reported with the code and message from the
                        // callback, the same path as a non-zero server code.
                        getView().showError(code, message);
                    }
                });
    }
}
