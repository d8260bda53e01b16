// Replacement of AMap's search SDK (com.amap.api:search): its geocoding server can't be had here, so geocoding runs on a
// small place table (the places of stubs/server/data/areas.json, each at its real centre) and answers on the main
// thread after the call returns, as the asynchronous search does.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /** Code, name, latitude, longitude; a code ending in 0000 is a province, in 00 a city, else a district. */
    private static final Object[][] PLACES = {
            {"110000", "北京市", 39.904989, 116.405285},
            {"110100", "北京市", 39.904989, 116.405285},
            {"110101", "东城区", 39.917544, 116.418757},
            {"110105", "朝阳区", 39.921489, 116.486409},
            {"440000", "广东省", 23.125178, 113.280637},
            {"440100", "广州市", 23.125178, 113.280637},
            {"440104", "越秀区", 23.125624, 113.280714},
            {"440106", "天河区", 23.13559, 113.335367},
            {"440300", "深圳市", 22.547, 114.085947},
            {"440304", "福田区", 22.541009, 114.05096},
            {"440305", "南山区", 22.531221, 113.92943},
    };

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The most specific place whose name the address contains, or an empty list when it names none. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        Object[] found = null;
        for (Object[] place : PLACES) {
            if (query.getLocationName().contains((String) place[1]) && (found == null || level(place) > level(found))) {
                found = place;
            }
        }
        List<GeocodeAddress> list = new ArrayList<>();
        if (found != null) list.add(new GeocodeAddress(new LatLonPoint((double) found[2], (double) found[3]), (String) found[0]));
        GeocodeResult result = new GeocodeResult(list);
        main.post(() -> listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /** The district nearest to the point, named in full: province, city (where it is not the province) and district. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        Object[] nearest = null;
        double best = Double.MAX_VALUE;
        for (Object[] place : PLACES) {
            // Only districts count, and one is always chosen however far away the point lies,
            // unlike AMap, which names the address at the point itself.
            if (level(place) != 2) continue;
            double dLat = (double) place[2] - p.getLatitude();
            double dLon = ((double) place[3] - p.getLongitude()) * Math.cos(Math.toRadians(p.getLatitude()));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        String code = (String) nearest[0];
        String province = name(code.substring(0, 2) + "0000");
        String city = name(code.substring(0, 4) + "00");
        String full = province + (city.equals(province) ? "" : city) + nearest[1];
        RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(full));
        main.post(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private static int level(Object[] place) {
        String code = (String) place[0];
        return code.endsWith("0000") ? 0 : code.endsWith("00") ? 1 : 2;
    }

    private static String name(String code) {
        for (Object[] place : PLACES) {
            if (place[0].equals(code)) return (String) place[1];
        }
        return "";
    }
}
