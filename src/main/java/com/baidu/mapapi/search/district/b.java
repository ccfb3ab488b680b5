/*
 * Parses the JSON reply of a district search into a DistrictResult: city code, city name and
 * centre go onto the result, then the boundary is rebuilt as a list of point rings. The field
 * polylines_isgeo picks the boundary format. Value 0 means a JSON array of comma-separated
 * coordinate strings, which is parsed here. Value 1 means one encoded string, which goes to
 * CoordUtil.decodeLocationList2D or, for the two province names tested, to the private
 * pipe-delimited parser b. Every coordinate pair goes through CoordUtil.mc2ll, and pairs that fail
 * to parse are skipped silently.
 */
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b {

	/**
	 * 解析城市信息返回的JSON字符串
	 */
	public static DistrictResult a(String result) {

		// Null or empty input returns null rather than a result, so callers must handle both a
		// null return and a result that carries an error code.
		if (result == null || "".equals(result)) {
			return null;
		}
		DistrictResult districtResult = new DistrictResult();

		JSONObject json = null;     
		try {
            json = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable JSON gives a result object with RESULT_NOT_FOUND, not an exception.
            districtResult.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return districtResult;
        }
		
		// optInt and optString fall back to 0 and an empty string for missing keys, so absent
		// fields never abort parsing.
		int cityCode = json.optInt("city_code");
		districtResult.a(cityCode);
		String cityName = json.optString("city_name");

		districtResult.c(cityName);
		String centerString = json.optString("center");

		LatLng latlng = CoordUtil.decodeLocation(centerString);
		districtResult.b(latlng);

		// Any value other than 0 or 1 leaves the list empty, so the result has no boundary but
		// also no error.
		int isgeo = json.optInt("polylines_isgeo");
        
		List<List<LatLng>> list = new ArrayList<List<LatLng>>();
		if (isgeo == 0) {
			JSONArray polylineArray = json.optJSONArray("polylines");
			if(polylineArray == null || polylineArray.length() == 0){
			    districtResult.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                return districtResult;
			}

			for (int i = 0; i < polylineArray.length(); i++) {
				List<LatLng>regionList = new ArrayList<LatLng>();
				String polylineStr = polylineArray.optString(i);

				// A blank entry is skipped without adding a ring, so the ring count can be lower
				// than the array length.
				if (polylineStr == null || polylineStr.length() == 0) {
					continue;
				}

				String[] arrayOfString = polylineStr.split("\\,");

				// Values are read as x,y pairs. With an odd count, such as "1,2,3", reading index
				// j+1 for the last value throws, the catch swallows it, and only one point is
				// kept.
				for (int j = 0; j < arrayOfString.length; j += 2) {
					try {
						double x = Double.valueOf(arrayOfString[j]);
						double y = Double.valueOf(arrayOfString[(j + 1)]);

						// y is passed before x to GeoPoint before the conversion.
						LatLng ll = CoordUtil.mc2ll(new GeoPoint(y, x));
						regionList.add(ll);
					} catch (Exception e) {
					}
				}
				// 添加一个区域线路
				list.add(regionList);

			}
		} else if (isgeo == 1) {

			List<List<LatLng>> regions = null;

			if (cityName != null) {
				// Only names that contain one of the two province strings and are at most three
				// characters long use the pipe-delimited parser.
				if ((cityName.indexOf("福建") > -1 || cityName.indexOf("浙江") > -1)
						&& cityName.length() <= 3) {

					regions = b(json.optString("polylines"));
					if (regions == null) {
						districtResult.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
						return districtResult;
					}

				} else {
					try {
						regions = CoordUtil.decodeLocationList2D(json.optString("polylines"));
					} catch (Exception e) {
						e.printStackTrace();
						districtResult.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
						return districtResult;
					}

				}
			}

			if (regions != null) {
				// Each decoded ring is copied into a new list before it is added.
				for (List<LatLng> polyLine : regions) {
					List<LatLng> regionList = new ArrayList<LatLng>();
					for (LatLng temp : polyLine) {
						regionList.add(temp);
					}
					list.add(regionList);
				}
			}
		}

		// The boundary is handed to the result only when at least one ring was built, even an
		// empty one.
		if (list.size() > 0) {
			districtResult.d(list);
		}

		return districtResult;
	}
	 
	/**
	 * 仅供福建和浙江使用
	 */
	private static List<List<LatLng>> b(String polylines) {
		// Returns null for missing input; the caller turns that into RESULT_NOT_FOUND.
		if (polylines == null || polylines.length() == 0) {
			return null;
		}
		String[] rs1 = polylines.split("\\|");

		// At least three '|'-separated segments are needed. Because split drops trailing empty
		// strings, "a|b|" gives only two segments and returns null.
		if(rs1.length < 3){
			return null;
		}
		
		// Only the third segment holds coordinates, with ';' separating rings. For example,
		// "p|q|1,2,3,4;5,6" gives two rings: (1,2),(3,4) and (5,6).
		String[] rs = rs1[2].split("\\;");
		if (rs == null || rs.length == 0) {
			return null;
		}
		List<List<LatLng>> regions = new ArrayList<List<LatLng>>();
		for (int i = 0; i < rs.length; i++) {
			String[] result = rs[i].split("\\,");
			List<LatLng> latlngs = new ArrayList<LatLng>();
			for (int j = 0; j < result.length; j += 2) {
				try {
					double x = Double.valueOf(result[j]);
					double y = Double.valueOf(result[(j + 1)]);

					latlngs.add(CoordUtil.mc2ll(new GeoPoint(y, x)));
				} catch (Exception e) {
				}
			}
			// Unlike the array path, an empty or unparseable ring string still adds an empty list.
			regions.add(latlngs);
		}
		return regions;
	}
}
