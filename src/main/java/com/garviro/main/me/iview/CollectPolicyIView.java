/*
 * Collected policies arrive as one unwrapped PolicyCollectPageRes DataBean through the only
 * callback.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.PolicyCollectPageRes;

public interface CollectPolicyIView extends BaseView {

    void showCollectedPolicies(PolicyCollectPageRes.DataBean response);
}
