/*
 * Backs the course detail screen: loading a course's detail, fetching a play credential for a
 * video, collecting or uncollecting, taking a free course and closing a course. Each method
 * returns at once without a view, builds a model through ModelFactory with the token and one id,
 * and executes it with a callback that checks for the view again before touching it. Code 0 leads
 * to a method-specific view call; any other code, like a transport failure, goes to showError.
 * Every method but loadPlayAuth calls showLoading first, and all call the same hideLoading, so one
 * reply can hide progress another request started.
 */
package com.garviro.main.study.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.BaseResponse;
import com.garviro.main.study.entity.PlayAuthResponse;
import com.garviro.main.study.entity.SubjectDetailResponse;
import com.garviro.main.study.iview.SubjectDetailIView;
import com.garviro.model.AddCollectSubjectModel;
import com.garviro.model.BuyFreeSubjectModel;
import com.garviro.model.DeleteCollectSubjectModel;
import com.garviro.model.PlayAuthModel;
import com.garviro.model.SubjectCloseModel;
import com.garviro.model.SubjectDetailModel;

public class SubjectDetailPresenter extends BasePresenter<SubjectDetailIView> {

    public SubjectDetailPresenter() {
    }

    /**
     * 查询课程详情
     */
    public void loadSubjectDetail(String token,String curriculumId) {
        // Without an attached view no request goes out and no progress is shown.
        if (!isViewAttached()){
            return;
        }
        // Progress starts here, but a successful reply does not hide it; only a non-zero code or a
        // transport failure calls hideLoading in this method.
        getView().showLoading();
        ModelFactory.create(SubjectDetailModel.class)
                .setParams(token, curriculumId)
                .execute(new ResponseCallback<SubjectDetailResponse>() {
                    @Override
                    public void onSuccess(SubjectDetailResponse response) {
                        if (!isViewAttached()){
                            return;
                        }
                        // With code 0 and null data the view gets no call at all, neither
                        // showSubjectDetail nor hideLoading nor showError.
                        if (response.getCode() == 0){
                            if (response.getData() != null){
                                getView().showSubjectDetail(response.getData());
                            }
                        }else {
                            // hideLoading is called before showError, the same order used by the
                            // other methods.
                            getView().hideLoading();
                            getView().showError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Same guard as elsewhere written as a positive test: with no view
                        // attached the failure is dropped.
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().showError(code, message);
                        }
                    }
                });
    }

    /**
     * 获取播放凭证
     */
    public void loadPlayAuth(String token,String videoId) {
        if (!isViewAttached()){
            return;
        }
        // No showLoading here, but the hideLoading calls below run on every reply that finds a
        // view attached, so they also clear progress started by another call.
        ModelFactory.create(PlayAuthModel.class)
                .setParams(token, videoId)
                .execute(new ResponseCallback<PlayAuthResponse>() {
                    @Override
                    public void onSuccess(PlayAuthResponse response) {
                        if (!isViewAttached()){
                            return;
                        }
                       // Progress is hidden before the code is checked, so it is cleared on
                       // success and on error alike.
                       getView().hideLoading();
                        if (response.getCode() == 0){
                            // A code-0 reply with null data hides progress and then shows nothing.
                            if (response.getData() != null){
                                getView().showPlayAuth(response.getData());
                            }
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
     * 课程收藏添加
     */
    public void addCollectSubject(String token,String curriculumId) {
        if (!isViewAttached()){
            return;
        }
        // showLoading here is matched by hideLoading in both callbacks, as long as the view is
        // still attached when the reply arrives.
        getView().showLoading();
        ModelFactory.create(AddCollectSubjectModel.class)
                .setParams(token, curriculumId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()){
                            return;
                        }
                        getView().hideLoading();
                        if (response.getCode() == 0){
                            // Success is signalled only through onCollectSuccess, with nothing
                            // taken from the response body.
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
     * 课程收藏删除
     */
    public void deleteCollectSubject(String token,String curriculumId) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // Same flow as addCollectSubject with DeleteCollectSubjectModel; success goes to
        // onUncollectSuccess.
        ModelFactory.create(DeleteCollectSubjectModel.class)
                .setParams(token, curriculumId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A reply after the view is detached is dropped, and progress shown at the
                        // start is then never hidden by this call.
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

    /**
     * 购买免费课程
     */
    public void buySubject(String token,String curriculumId) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // BuyFreeSubjectModel takes only the token and the course id, so no price or payment data
        // is sent from here.
        ModelFactory.create(BuyFreeSubjectModel.class)
                .setParams(token, curriculumId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()){
                            return;
                        }
                        getView().hideLoading();
                        if (response.getCode() == 0){
                            // On code 0 only onSubjectBought is called; nothing else from the
                            // response is used.
                            getView().onSubjectBought();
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
                        // Failures of the free-course request are reported like any other:
                        // progress hidden, then the callback's code and message.
                        getView().showError(code, message);
                    }
                });
    }

    /**
     * 关闭课程
     */
    public void closeSubject(String token,String curriculumId) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // SubjectCloseModel follows the same shape as the other course actions: token and course
        // id, with a BaseResponse reply.
        ModelFactory.create(SubjectCloseModel.class)
                .setParams(token, curriculumId)
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!isViewAttached()){
                            return;
                        }
                        getView().hideLoading();
                        if (response.getCode() == 0){
                            // Code 0 reports the close through onSubjectClosed; a non-zero code
                            // leaves the view to show the server's message.
                            getView().onSubjectClosed();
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
