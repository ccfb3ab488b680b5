package com.ralnozo.internet_hospital_patient.common.util;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WebUrlUtil {

    public static Map<String, String> urlRequest(String url) {
        return urlRequest(url, false);
    }

    /**
     * The query parameters of url, taken after its first "?" (so also a query that follows a hash
     * route such as ".../#/record?flow_id=1"). decode URL-decodes the values. A missing key maps
     * to null.
     */
    public static Map<String, String> urlRequest(String url, boolean decode) {
        Map<String, String> params = new HashMap<>();
        int start = url == null ? -1 : url.indexOf('?');
        if (start < 0) {
            return params;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                if (decode) {
                    try {
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (Exception e) {
                        // Kept as sent.
                    }
                }
                params.put(pair.substring(0, eq), value);
            }
        }
        return params;
    }
}
