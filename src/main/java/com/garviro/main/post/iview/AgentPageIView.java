/*
 * Receives one agent page payload from AgentPagePresenter, whose two loads both end in
 * showAgentPageData.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.post.entity.AgentPageResponse;

public interface AgentPageIView extends BaseView {
    void showAgentPageData(AgentPageResponse.DataBean response);
}
