/*
 * showTalentDetail and showTalentUpdate share one DataBean type, so the method called is what
 * tells a load from an update; adding and inviting report only success.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.garviro.main.post.entity.ViewBalanceResponse;

public interface RecommendTalentDetailIView extends BaseView {
    void showTalentDetail(DeliverViewResponse.DataBean response);
    void showTalentBalance(ViewBalanceResponse.DataBean balance);
    void showTalentUpdate(DeliverViewResponse.DataBean updateStatusResult);
    void onTalentAdded();
    void onTalentInvited();
}
