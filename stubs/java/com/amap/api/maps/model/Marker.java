// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Marker (no map renderer on this machine): a
// marker the stand-in MapView keeps and shows as its icon.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    /** MarkerOptions of this stand-in carry no title, so a marker has none. */
    public String getTitle() {
        return null;
    }

    /** MarkerOptions of this stand-in carry no snippet, so a marker has none. */
    public String getSnippet() {
        return null;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
