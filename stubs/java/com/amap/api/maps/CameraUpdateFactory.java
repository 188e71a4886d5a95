// Stand-in for AMap 3D map SDK com.amap.api.maps.CameraUpdateFactory (no map renderer on this
// machine).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
