/*
 * Collected jobs arrive as one unwrapped QueryCollectResponse DataBean through the only callback.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.QueryCollectResponse;

public interface CollectJobListIView extends BaseView {

    void showCollectedJobs(QueryCollectResponse.DataBean response);
}
