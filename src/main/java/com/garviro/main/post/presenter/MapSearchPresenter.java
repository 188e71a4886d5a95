/*
 * Runs the map screen's two lookups: a search near a coordinate, and a list of business circles
 * for an industry and city. Each builds its model through ModelFactory, and its callback passes
 * code-0 results to the view and anything else to showError. Neither request shows a loading
 * indicator, so showError is the only view call on the failure paths.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.BusinessCircleRes;
import com.garviro.main.post.entity.QueryByLocResponse;
import com.garviro.main.post.iview.MapSearchIView;
import com.garviro.model.BusinessCircleModel;
import com.garviro.model.QueryLocModel;

public class MapSearchPresenter extends BasePresenter<MapSearchIView> {

    /**
     * All arguments, including dist and maxResult, are sent as strings. Results go to
     * showNearbyResults.
     */
    public void searchByLocation(String token, String longitude, String latitude, String dist, String maxResult) {
        if (!isViewAttached()) return;

        // The five strings reach setParams as given, in the order token, longitude, latitude,
        // dist, maxResult; nothing here parses or range-checks the coordinates or limits.
        ModelFactory.create(QueryLocModel.class)
            .setParams(token, longitude, latitude, dist, maxResult)
            .execute(new ResponseCallback<QueryByLocResponse>() {
                @Override
                public void onSuccess(QueryByLocResponse data) {
                    if (!isViewAttached()) return;
                    if (data.getCode() == 0) {
                        // An empty result on code 0 returns with no view call, so
                        // showNearbyResults never receives an empty list and the view keeps
                        // whatever it showed before.
                        if(data.getData().isEmpty()) return;
                        getView().showNearbyResults(data.getData());
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    getView().showError(code, msg);
                }
            });
    }

    public void loadBusinessCircles(String token, String industry, String city) {
        if (!isViewAttached()) return;

        ModelFactory.create(BusinessCircleModel.class)
            .setParams(token, industry, city)
            .execute(new ResponseCallback<BusinessCircleRes>() {
                @Override
                public void onSuccess(BusinessCircleRes data) {
                    if (!isViewAttached()) return;
                    if (data.getCode() == 0) {
                        // Unlike searchByLocation, the circles are passed on with no emptiness or
                        // null check.
                        getView().showBusinessCircles(data.getData());
                    } else {
                        getView().showError(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!isViewAttached()) return;
                    getView().showError(code, msg);
                }
            });
    }
}
