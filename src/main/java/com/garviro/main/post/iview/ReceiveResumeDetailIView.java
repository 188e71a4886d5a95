package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.garviro.main.post.entity.ViewBalanceResponse;

/**
 * showDeliverView and showDeliverUpdate take the same DataBean type; which one is called tells a
 * load from an update.
 */
public interface ReceiveResumeDetailIView extends BaseView {
    void onEmployInvited(int inviteId);
    void showDeliverView(DeliverViewResponse.DataBean response);
    void showBalance(ViewBalanceResponse.DataBean balance);
    void showDeliverUpdate(DeliverViewResponse.DataBean updateStatusResult);
    void onResumeRefused();
}
