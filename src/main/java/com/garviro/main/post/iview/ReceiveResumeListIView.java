/*
 * Received resumes, system recommendations and recruit views each arrive as their own response
 * type through a separate method, so the view knows which list answered.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.post.entity.ResumeListResponse;
import com.garviro.main.post.entity.SystemRecvResponse;
import com.garviro.main.post.entity.ViewRecruitResponse;

public interface ReceiveResumeListIView extends BaseView {
    void showResumeList(ResumeListResponse.DataBean response);
    void showSystemRecommendList(SystemRecvResponse.DataBean response);
    void showRecruitViewList(ViewRecruitResponse.DataBean response);
}
