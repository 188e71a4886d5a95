// Stand-in for AMap search SDK com.amap.api.services.geocoder.GeocodeResult (no map server on this
// machine). Forward geocoding is not asked for by the app, so no result of this kind is delivered.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
