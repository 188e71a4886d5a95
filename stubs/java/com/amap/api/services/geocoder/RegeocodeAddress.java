// Stand-in for AMap search SDK com.amap.api.services.geocoder.RegeocodeAddress (no map server on
// this machine): the address found for a point.
package com.amap.api.services.geocoder;

import java.util.List;

public class RegeocodeAddress {
    private final String city;
    private final List<BusinessArea> businessAreas;

    public RegeocodeAddress(String city, List<BusinessArea> businessAreas) {
        this.city = city;
        this.businessAreas = businessAreas;
    }

    public String getCity() {
        return city;
    }

    public List<BusinessArea> getBusinessAreas() {
        return businessAreas;
    }
}
