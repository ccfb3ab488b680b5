// Replacement for the Baidu map SDK, which no registry serves and whose native code cannot run here.
// Stand-in for its coordinate decoding, as far as search/district/b.java needs it. The SDK's own
// encodings and projection are not rebuilt; this stand-in reads plain text and uses the spherical
// Mercator projection:
// - a point is "x,y" in Mercator metres (easting, northing);
// - a 2D list is rings separated by ";", each ring a list of "x,y,x,y,..." (bad numbers throw).
package com.baidu.mapapi.model;

import com.baidu.mapapi.model.inner.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class CoordUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    /** null for text that is no "x,y" point. */
    public static LatLng decodeLocation(String encoded) {
        if (encoded == null) {
            return null;
        }
        String[] parts = encoded.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return mc2ll(new GeoPoint(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static LatLng mc2ll(GeoPoint mercator) {
        double longitude = Math.toDegrees(mercator.getEasting() / EARTH_RADIUS);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(mercator.getNorthing() / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(latitude, longitude);
    }

    public static List<List<LatLng>> decodeLocationList2D(String encoded) {
        List<List<LatLng>> rings = new ArrayList<>();
        for (String ring : encoded.split(";")) {
            if (ring.trim().isEmpty()) {
                continue;
            }
            String[] numbers = ring.split(",");
            List<LatLng> points = new ArrayList<>();
            for (int i = 0; i + 1 < numbers.length; i += 2) {
                points.add(mc2ll(new GeoPoint(Double.parseDouble(numbers[i + 1].trim()), Double.parseDouble(numbers[i].trim()))));
            }
            rings.add(points);
        }
        return rings;
    }
}
