// Replacement for the Baidu map SDK, which no registry serves and whose native code cannot run here:
// a point in Mercator metres, given northing first, as search/district/b.java passes it.
package com.baidu.mapapi.model.inner;

public class GeoPoint {
    private final double northing;
    private final double easting;

    public GeoPoint(double northing, double easting) {
        this.northing = northing;
        this.easting = easting;
    }

    public double getNorthing() {
        return northing;
    }

    public double getEasting() {
        return easting;
    }
}
