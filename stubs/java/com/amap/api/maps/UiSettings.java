// Stand-in for AMap 3D map SDK com.amap.api.maps.UiSettings (no map renderer on this machine); the
// stand-in map draws no location button, it only keeps the setting.
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
