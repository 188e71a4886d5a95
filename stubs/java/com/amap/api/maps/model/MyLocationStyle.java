// Stand-in for AMap 3D map SDK com.amap.api.maps.model.MyLocationStyle (no map renderer on this
// machine). Type 0 shows the first fix only, 1 shows the first fix and moves the camera to it,
// 2-4 keep locating and keep the camera on the fix, 5-7 keep locating without moving the camera.
// The accuracy circle's colours are kept; the stand-in draws no circle.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType = 4;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
