// Stand-in for AMap 3D map SDK com.amap.api.maps.CameraUpdate (no map renderer on this machine).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
