package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;

public interface CommonIntView extends BaseView {
    /**
     * Receives the id of the interview invitation the server has just created.
     */
    void onInterviewInvited(int inviteId);
}
