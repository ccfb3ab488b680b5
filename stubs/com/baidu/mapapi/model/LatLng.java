// Replacement for the Baidu map SDK, which no registry serves and whose native code cannot run here:
// a latitude/longitude point, as far as the project's district parser (search/district/b.java) needs it.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
