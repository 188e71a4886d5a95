/*
 * Receives two kinds of list results for a map search, nearby query results and business circles,
 * each as a list of data beans.
 */
package com.garviro.main.post.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.post.entity.BusinessCircleRes;
import com.garviro.main.post.entity.QueryByLocResponse;

import java.util.List;

public interface MapSearchIView extends BaseView {
    void showNearbyResults(List<QueryByLocResponse.DataBean> response);
    void showBusinessCircles(List<BusinessCircleRes.DataBean> response);
}
