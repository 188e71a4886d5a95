/*
 * Shows a job map whose content depends on zoom. When the camera stops above zoom 13, the
 * presenter searches for jobs near the centre and showNearbyResults draws one marker per job.
 * Otherwise, it loads the business circles of cityName for showBusinessCircles. Each location fix
 * recentres the map, and while no city is known it also starts a reverse geocode that fills
 * cityName. Tapping a marker either opens a job's details or zooms in on that marker. The camera
 * callback, moveCamera and onMarkerClick all share currentZoom.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.ImageLoader;
import com.garviro.util.FormatUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.post.adapter.BusinessCircleInfoWindowAdapter;
import com.garviro.main.post.adapter.MapInfoWindowAdapter;
import com.garviro.main.post.entity.BusinessCircleRes;
import com.garviro.main.post.entity.QueryByLocResponse;
import com.garviro.main.post.iview.MapSearchIView;
import com.garviro.main.post.presenter.MapSearchPresenter;

import java.util.List;

public class MapSearchActivity extends BaseActivity implements AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener, MapSearchIView {

    /**
     * Initial value of currentZoom; at this zoom the first camera stop loads circles, not jobs.
     */
    private static final float ZOOM_LEVEL = 13;
    public static String LOCATION_CITY_KEY = "location_city";
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.iv_location)
    ImageView ivLocation;
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    private String userToken;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    private String cityName;
    /**
     * Zoom reported by the last finished camera move. Recentring keeps this zoom, and
     * onMarkerClick compares it with 14.
     */
    private float currentZoom = ZOOM_LEVEL;
    /**
     * Null until the first fix; until then moveCamera does nothing.
     */
    private LatLng currentLatLng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    public BaseView createView() {
        return getIView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.nearby);
        userToken = UserPrefs.getToken(this);
        // If no city is stored, each location fix reverse geocodes until a city is found.
        cityName = UserPrefs.getCurrentCity(this);
        initMap();
    }

    /**
     * Makes the accuracy circle transparent, hides the built-in location button and turns on
     * location updates. It then registers this activity for location, camera, marker and
     * info-window events and for geocode results.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * onCameraChangeFinish casts getPresenter() to MapSearchPresenter, the type built here.
     */
    public MapSearchPresenter createPresenter() {
        return new MapSearchPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();

    }

    @Override
    public void onMyLocationChange(Location location) {
        // Every fix recentres the camera at currentZoom, so the map follows the user, and each
        // camera stop that results reloads the data.
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Geocoding runs only while cityName is empty; once onRegeocodeSearched sets it, later
        // fixes skip this step.
        if (TextUtils.isEmpty(cityName)) {
            LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
            geocodeSearch.getFromLocationAsyn(query);
        }
        moveCamera(currentLatLng, false);
        Logger.log("=====onMyLocationChange=====纬度：" + location.getLatitude() + "， 经度：" + location.getLongitude());
    }


    @OnClick(R.id.iv_location)
    public void onViewClicked() {
        // Recentres at the user's current zoom, not a fixed one; before the first fix it does
        // nothing.
        moveCamera(currentLatLng, false);
    }

    private void moveCamera(LatLng currentLatLng, boolean detailZoom) {
        if (currentLatLng == null) {
            return;
        }
        // detailZoom forces zoom 14, which marker taps use; otherwise the zoom the user last
        // settled on is kept.
        float zoom = detailZoom ? 14 : currentZoom;
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, zoom, 0, 0));
        aMap.animateCamera(update);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        currentZoom = cameraPosition.zoom;
        Logger.log("===mCurrentZoom===" + currentZoom);
        // For example, a stop at zoom 13.5 searches for jobs around the centre, passing longitude
        // before latitude as strings. A stop at 13 or below loads circles for cityName, which may
        // still be the stored value if geocoding has not answered yet.
        if (currentZoom > 13) {
            ((MapSearchPresenter) getPresenter()).searchByLocation(userToken, String.valueOf(cameraPosition.target.longitude), String.valueOf(cameraPosition.target.latitude), "30", "100");
        } else {
            ((MapSearchPresenter) getPresenter()).loadBusinessCircles(userToken, "", cityName);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Details open only when the zoom is strictly above 14 and the marker holds a job bean;
        // any other tap animates to the marker at zoom 14. A circle tapped at zoom 12 ends at 14,
        // and that stop (14 > 13) loads nearby jobs. A job tapped at exactly 14 just zooms to 14
        // again, so the user must zoom further before details open.
        if (currentZoom > 14 && marker.getObject() instanceof QueryByLocResponse.DataBean) {
            // Only job markers from showNearbyResults open the detail screen.
            QueryByLocResponse.DataBean data = (QueryByLocResponse.DataBean) marker.getObject();
            Intent intent = new Intent(this, JobDetailActivity.class);
            // Both ids are passed as strings.
            intent.putExtra("job_recruitId", String.valueOf(data.getId()));
            intent.putExtra("account_Id", String.valueOf(data.getCompanyId()));
            startActivity(intent);
        } else {
            LatLng latLng = marker.getPosition();
            moveCamera(latLng, true);
        }
        // The tap is always consumed, so the map's default marker handling never runs.
        return true;
    }

    @Override
    public void showNearbyResults(List<QueryByLocResponse.DataBean> array) {
        // Clearing first makes each result replace the previous markers; the job info-window
        // adapter is set before any marker calls showInfoWindow.
        aMap.clear();
        aMap.setInfoWindowAdapter(new MapInfoWindowAdapter(MapSearchActivity.this));
        for (QueryByLocResponse.DataBean dataBean : array) {
            // loc holds "longitude latitude"
            String loc = dataBean.getLoc();
            // For example, "120.5 30.25" splits so that locs[0] is 120.5 and locs[1] is 30.25,
            // used below as longitude and latitude.
            String[] locs = loc.split(" ");
            View view = LayoutInflater.from(context).inflate(R.layout.map_info_marker_layout, null);
            ImageView ivHead = (ImageView) view.findViewById(R.id.iv_head);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvSalary = (TextView) view.findViewById(R.id.tv_content);
            // FormatUtils formats the salary range, and ImageLoader loads the job icon into the
            // avatar with default_head_circle as its fallback images.
            FormatUtils.setRangeText(tvSalary, dataBean.getMinSalary(), dataBean.getMaxSalary());
            tvTitle.setText(dataBean.getTitle());
            ImageLoader.displayImageCropped(MapSearchActivity.this, dataBean.getIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHead);
            // The icon is a bitmap of the inflated view, taken at this moment.
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            LatLng latLng = new LatLng(Double.valueOf(locs[1]), Double.valueOf(locs[0]));
            MarkerOptions markerOptions = new MarkerOptions().icon(descriptor).position(latLng).draggable(false);
            Marker marker = aMap.addMarker(markerOptions);
            // onMarkerClick checks this bean with instanceof to decide whether to open details.
            marker.setObject(dataBean);
            marker.showInfoWindow();
        }
    }

    @Override
    public void showBusinessCircles(List<BusinessCircleRes.DataBean> businessCircleList) {
        // Replaces all markers and switches to the circle info-window adapter. Circle beans fail
        // the job check in onMarkerClick, so tapping a circle always zooms in.
        aMap.clear();
        aMap.setInfoWindowAdapter(new BusinessCircleInfoWindowAdapter(MapSearchActivity.this));
        for (BusinessCircleRes.DataBean businessCircle : businessCircleList) {
            View view = LayoutInflater.from(context).inflate(R.layout.map_big_business_circle_marker_layout, null);
            TextView tvLocation = (TextView) view.findViewById(R.id.tv_location);
            TextView tvCompany = (TextView) view.findViewById(R.id.tv_company);
            TextView tvJob = (TextView) view.findViewById(R.id.tv_job);
            tvLocation.setText(businessCircle.getTitle());
            // Counts are shown next to their unit text, as in the circle screen.
            tvCompany.setText(businessCircle.getEnterpriseCount() + "家企业");
            tvJob.setText(businessCircle.getRecruitCount() + "个职位");
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            LatLng latLng = new LatLng(businessCircle.getLatitude(), businessCircle.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions().icon(descriptor).position(latLng).draggable(false);
            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject(businessCircle);
            marker.showInfoWindow();
        }
    }

    /**
     * Only records the city for later circle loads; unlike the circle screen, this callback loads
     * nothing itself.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the success code of the search service
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null) {
                String city = result.getRegeocodeAddress().getCity();
                // A city without the 市 suffix gets it added (X becomes X市). An empty city, a
                // missing address or a code other than 1000 leaves cityName unchanged.
                if (!TextUtils.isEmpty(city)) {
                    if (!city.endsWith("市")) {
                        cityName = city + "市";
                    } else {
                        cityName = city;
                    }
                }
            }
            Logger.log("=========" + cityName);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Taps on an info window do nothing; onMarkerClick handles taps on the marker itself.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }


    /**
     * The activity acts as its own MapSearchIView, and createView returns it.
     */
    public MapSearchIView getIView() {
        return this;
    }


}
