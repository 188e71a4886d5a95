/*
 * Shows a map of the business circles in the city at the map's centre and lets the user open the
 * jobs of one circle. Each time the camera stops, the map centre is reverse geocoded. The geocode
 * callback sets cityName and asks MapSearchPresenter to load circles. The presenter returns them
 * through showBusinessCircles, which draws them as markers, or shows a dialog pointing to other
 * jobs when the list is empty. Location fixes only record currentLatLng, which the location icon
 * uses to recentre the map.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.garviro.util.DensityUtil;
import com.garviro.util.UserPrefs;
import com.garviro.main.post.entity.BusinessCircleRes;
import com.garviro.main.post.entity.QueryByLocResponse;
import com.garviro.main.post.iview.MapSearchIView;
import com.garviro.main.post.presenter.MapSearchPresenter;

import java.util.List;

public class MapBusinessCircleActivity extends BaseActivity implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener, MapSearchIView {
    /**
     * The only zoom moveCamera uses, so recentring always returns to this level.
     */
    private static final float ZOOM_LEVEL = 13;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.iv_location)
    ImageView ivLocation;
    private AMap aMap;
    private boolean isFirstLocate = true;
    private GeocodeSearch geocodeSearch;
    private boolean locationReceived = false;
    private String userToken;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    private int pageIndex = 0;
    private String cityName;
    private float zoomLevel = ZOOM_LEVEL;
    /**
     * Latest fix from the map's location layer; it stays null until the first fix, and moveCamera
     * ignores null.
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
        // The MapView must get every lifecycle call of the activity: onCreate here, and onResume,
        // onPause, onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.nearby);
        // Token and city are read once here; onRegeocodeSearched later overwrites cityName with
        // the geocoded city.
        userToken = UserPrefs.getToken(this);
        cityName = UserPrefs.getCurrentCity(this);
        initMap();
    }

    /**
     * Hides the accuracy circle by making it transparent and turns off the built-in location
     * button, since the iv_location icon does that job. It then registers this activity for
     * location, camera and marker events and for geocode results; onCameraChangeFinish relies on
     * the geocodeSearch created here.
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
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * onRegeocodeSearched casts getPresenter() to MapSearchPresenter, the type built here.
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

    /**
     * Only stores the fix; a fix on its own never recentres the map or reloads circles.
     */
    @Override
    public void onMyLocationChange(Location location) {
        locationReceived = true;
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    }

    @OnClick(R.id.iv_location)
    public void onViewClicked() {
        // Does nothing until a first fix has arrived.
        moveCamera(currentLatLng);
    }

    private void moveCamera(LatLng currentLatLng) {
        if (currentLatLng == null) {
            return;
        }
        // Always animates to ZOOM_LEVEL with zero tilt and bearing, so a user who zoomed in is
        // taken back out. The resulting camera stop then starts a new geocode and a new load.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, ZOOM_LEVEL, 0, 0));
        aMap.animateCamera(update);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        zoomLevel = cameraPosition.zoom;
        // Every camera stop, whether after a pan, a zoom or the location icon, reverse geocodes
        // the centre with radius 200 and the "autonavi" coordinate type. The answer arrives in
        // onRegeocodeSearched.
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers added by showBusinessCircles carry a BusinessCircleRes.DataBean set through
        // setObject, and the title is read from it.
        final BusinessCircleRes.DataBean businessCircle = (BusinessCircleRes.DataBean) marker.getObject();
        Intent intent = new Intent(this, JobAllActivity.class);
        intent.putExtra("city_name", cityName);
        intent.putExtra("businessName", businessCircle.getTitle());
        startActivity(intent);
        // Returning true consumes the tap, so the map skips its default marker handling.
        return true;
    }

    /**
     * Nearby job results are not drawn on this screen.
     */
    @Override
    public void showNearbyResults(List<QueryByLocResponse.DataBean> array) {

    }

    @Override
    public void showBusinessCircles(List<BusinessCircleRes.DataBean> businessCircleList) {
        // An empty list returns before aMap.clear(), so the markers already on the map stay and
        // the dialog appears on top.
        if (businessCircleList.isEmpty()) {
            showNoJobDialog();
            return;
        }
        // Clearing first makes each load replace the markers rather than add to them.
        aMap.clear();
        for (BusinessCircleRes.DataBean businessCircle : businessCircleList) {
            // The label view is rendered into a bitmap icon. For example, a circle with 5
            // companies and 12 jobs shows its title followed by 5 and 12 with their unit text.
            View view = LayoutInflater.from(context).inflate(R.layout.map_big_business_circle_marker_layout, null);
            TextView tvLocation = (TextView) view.findViewById(R.id.tv_location);
            TextView tvCompany = (TextView) view.findViewById(R.id.tv_company);
            TextView tvJob = (TextView) view.findViewById(R.id.tv_job);
            tvLocation.setText(businessCircle.getTitle());
            tvCompany.setText(businessCircle.getEnterpriseCount() + "家企业");
            tvJob.setText(businessCircle.getRecruitCount() + "个职位");
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            LatLng latLng = new LatLng(businessCircle.getLatitude(), businessCircle.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions().icon(descriptor).position(latLng).draggable(false);
            Marker marker = aMap.addMarker(markerOptions);
            // Attaching the bean lets onMarkerClick read the circle directly from the tapped
            // marker.
            marker.setObject(businessCircle);
            marker.showInfoWindow();
        }
    }


    /**
     * Handles the geocode started in onCameraChangeFinish; only code 1000 leads to a load of
     * circles.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the success code of the search service
        if (rCode == 1000) {
            // With no result or no address, cityName keeps its previous value, and the load below
            // still runs with that value.
            if (result != null && result.getRegeocodeAddress() != null) {
                String city = result.getRegeocodeAddress().getCity();
                if (!TextUtils.isEmpty(city)) {
                    // A city without the 市 suffix gets it added: a result of X becomes X市, and one
                    // already ending in 市 is kept as is.
                    if (!city.endsWith("市")) {
                        cityName = city + "市";
                    } else {
                        cityName = city;
                    }
                }
            }
            ((MapSearchPresenter) getPresenter()).loadBusinessCircles(userToken, "", cityName);
            Logger.log("=========" + cityName);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }


    /**
     * Builds a dialog from the upgrade layout and reuses its button to move to
     * SearchResultActivity.
     */
    private void showNoJobDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_upgrade_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        Button button = (Button) view.findViewById(R.id.btn_upgrade);

        tvTitle.setText("提示");
        tvContent.setText("附近暂无适合您的工作");
        button.setText("其他机会");

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MapBusinessCircleActivity.this, SearchResultActivity.class);
                // Saves a fixed city as the current city in UserPrefs before the search screen
                // opens; finish() then removes this map from the back stack.
                UserPrefs.setCurrentCity(MapBusinessCircleActivity.this, "西安市");
                intent.putExtra("from_map", true);
                startActivity(intent);
                finish();
            }
        });
        button.setVisibility(View.VISIBLE);
        // The window is adjusted after show(): ColorDrawable(0) makes its background transparent,
        // and its width is set to 240 dp converted to pixels by DensityUtil.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.dp2px(this, 240.0F);
        dialog.getWindow().setAttributes(layoutParams);
    }


    /**
     * The activity acts as its own MapSearchIView, and createView returns it.
     */
    public MapSearchIView getIView() {
        return this;
    }


}
