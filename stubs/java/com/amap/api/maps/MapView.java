// Stand-in for AMap 3D map SDK com.amap.api.maps.MapView (the map renderer cannot be had here): a
// plain view that holds the AMap, follows the activity's lifecycle calls and shows what the map
// keeps: the info window on top and each marker as its icon in a column below; tapping them goes to
// AMap's listeners. The camera is saved to and restored from the instance state.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private static final String KEY_LATITUDE = "amap.camera.latitude";
    private static final String KEY_LONGITUDE = "amap.camera.longitude";
    private static final String KEY_ZOOM = "amap.camera.zoom";
    private static final String KEY_TILT = "amap.camera.tilt";
    private static final String KEY_BEARING = "amap.camera.bearing";

    private final AMap map = new AMap(this);
    private final FrameLayout infoWindowSlot;
    private final LinearLayout markerLayer;
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        infoWindowSlot = new FrameLayout(context);
        column.addView(infoWindowSlot, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        markerLayer = new LinearLayout(context);
        markerLayer.setOrientation(LinearLayout.VERTICAL);
        column.addView(markerLayer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        CameraPosition restored = null;
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LATITUDE)) {
            restored = new CameraPosition(
                    new LatLng(savedInstanceState.getDouble(KEY_LATITUDE), savedInstanceState.getDouble(KEY_LONGITUDE)),
                    savedInstanceState.getFloat(KEY_ZOOM), savedInstanceState.getFloat(KEY_TILT),
                    savedInstanceState.getFloat(KEY_BEARING));
        }
        map.onMapCreated(restored);
    }

    public void onResume() {
        resumed = true;
        map.startLocation();
    }

    public void onPause() {
        resumed = false;
        map.stopLocation();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition position = map.getCameraPosition();
        outState.putDouble(KEY_LATITUDE, position.target.latitude);
        outState.putDouble(KEY_LONGITUDE, position.target.longitude);
        outState.putFloat(KEY_ZOOM, position.zoom);
        outState.putFloat(KEY_TILT, position.tilt);
        outState.putFloat(KEY_BEARING, position.bearing);
    }

    public void onDestroy() {
        resumed = false;
        // Only location stops and the map stays usable, whereas AMap's MapView.onDestroy destroys
        // the map.
        map.stopLocation();
    }

    boolean isResumed() {
        return resumed;
    }

    void addMarkerView(final Marker marker) {
        ImageView icon = new ImageView(getContext());
        if (marker.getOptions().getIcon() != null) {
            icon.setImageBitmap(marker.getOptions().getIcon().getBitmap());
        }
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMarkerTapped(marker);
            }
        });
        // Icons stack in a column in the order added and the marker's position is not used,
        // whereas AMap draws each marker at its LatLng on the rendered map.
        markerLayer.addView(icon);
    }

    void clearMarkerViews() {
        markerLayer.removeAllViews();
        infoWindowSlot.removeAllViews();
    }

    void showInfoWindowView(final Marker marker, View view) {
        infoWindowSlot.removeAllViews();
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onInfoWindowTapped(marker);
            }
        });
        infoWindowSlot.addView(view);
    }
}
