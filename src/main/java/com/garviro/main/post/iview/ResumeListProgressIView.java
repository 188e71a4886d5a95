/*
 * Receives the agent-send progress data for a resume list in one call.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.post.entity.AgentSendResponse;

public interface ResumeListProgressIView extends BaseView {
    void showAgentSendProgress(AgentSendResponse.DataBean response);
}
