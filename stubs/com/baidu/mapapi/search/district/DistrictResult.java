// Replacement for the Baidu map SDK, which no registry serves and whose native code cannot run here:
// the district found by a district search, filled by the project's parser search/district/b.java
// through the short setter names it calls (nothing in the
// project reads a result, so it has no getters).
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {
    private int cityCode;
    private LatLng centerPt;
    private String cityName;
    private List<List<LatLng>> polylines;

    public DistrictResult() {
    }

    void a(int cityCode) {
        this.cityCode = cityCode;
    }

    void b(LatLng centerPt) {
        this.centerPt = centerPt;
    }

    void c(String cityName) {
        this.cityName = cityName;
    }

    void d(List<List<LatLng>> polylines) {
        this.polylines = polylines;
    }
}
