// Stand-in for AMap 3D map SDK com.amap.api.maps.AMap (the map renderer and map server cannot be
// had here). It keeps the camera and the markers of its MapView and tells the listeners as the SDK
// does: a camera move reports onCameraChange/onCameraChangeFinish on the main looper, the initial
// camera is reported once the map is created, a tapped marker goes to the marker click listener
// (its info window is shown when the listener does not consume the tap), a tapped info window to
// the info window click listener. With my-location on, fixes come from the platform LocationManager
// (every enabled provider) while the MapView is resumed; MyLocationStyle's type decides whether the
// camera follows them.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** The SDK's initial camera: Beijing at zoom 10. */
    private static final CameraPosition INITIAL_CAMERA = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = INITIAL_CAMERA;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean locating;

    private OnCameraChangeListener onCameraChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocationFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled && mapView.isResumed()) {
            startLocation();
        } else if (!enabled) {
            stopLocation();
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.onMyLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update.position);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.addMarkerView(marker);
        return marker;
    }

    /** Removes every marker (and the info window shown). */
    public void clear() {
        markers.clear();
        mapView.clearMarkerViews();
    }

    /** Shows the marker's info window from the InfoWindowAdapter; without an adapter none is shown. */
    public void showInfoWindow(Marker marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        mapView.showInfoWindowView(marker, view);
    }

    void onMarkerTapped(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            showInfoWindow(marker);
        }
    }

    void onInfoWindowTapped(Marker marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** The map is created: its camera (initial or restored) is reported as a finished move. */
    void onMapCreated(CameraPosition restored) {
        moveCamera(restored != null ? restored : cameraPosition);
    }

    private void moveCamera(final CameraPosition position) {
        cameraPosition = position;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(position);
                    onCameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    void startLocation() {
        if (!myLocationEnabled || locating) {
            return;
        }
        locating = true;
        LocationManager locationManager =
                (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location lastKnown = null;
        for (String provider : locationManager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, 2000, 0, locationListener, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (lastKnown == null || last.getTime() > lastKnown.getTime())) {
                    lastKnown = last;
                }
            } catch (SecurityException e) {
                // location permission not granted: no fixes from this provider
            }
        }
        if (lastKnown != null) {
            final Location fix = lastKnown;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (locating) {
                        onLocationFix(fix);
                    }
                }
            });
        }
    }

    void stopLocation() {
        if (!locating) {
            return;
        }
        locating = false;
        LocationManager locationManager =
                (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(locationListener);
    }

    private void onLocationFix(Location location) {
        int type = myLocationStyle.getMyLocationType();
        if (type == 0 || type == 1) {
            stopLocation();
        }
        if (type >= 1 && type <= 4) {
            moveCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()),
                    cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing));
        }
        if (onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
    }
}
