// Stand-in for AMap search SDK com.amap.api.services.geocoder.BusinessArea (no map server on this
// machine): a business area near a reverse-geocoded point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class BusinessArea {
    private final String name;
    private final LatLonPoint centerPoint;

    public BusinessArea(String name, LatLonPoint centerPoint) {
        this.name = name;
        this.centerPoint = centerPoint;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getCenterPoint() {
        return centerPoint;
    }
}
