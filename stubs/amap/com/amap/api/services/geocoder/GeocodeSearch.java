// Stands in for AMap's GeocodeSearch: reverse geocoding over the stand-in's places, answered on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(query, regeocode(query));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * The area (city, district, township) is the nearest place's; the places within the query's
     * radius are the POIs, and the nearest of them gives the street address and names the building
     * (or the neighbourhood for a residential one).
     */
    static RegeocodeAddress regeocode(RegeocodeQuery query) {
        RegeocodeAddress address = new RegeocodeAddress();
        LatLonPoint p = query.getPoint();
        PlaceData.Place area = PlaceData.nearest(p.getLatitude(), p.getLongitude());
        if (area == null) {
            return address;
        }
        address.city = area.city;
        address.cityCode = area.cityCode;
        address.district = area.district;
        address.adCode = area.adCode;
        address.township = area.township;
        String street = "";
        for (PlaceData.Place place : PlaceData.nearby(p.getLatitude(), p.getLongitude(), query.radius)) {
            if (address.pois.isEmpty()) {
                if ("住宅区".equals(place.type)) {
                    address.neighborhood = place.name;
                } else {
                    address.building = place.name;
                }
                street = place.address;
            }
            address.pois.add(place.toPoiItem());
        }
        address.formatAddress = area.province + (area.city.equals(area.province) ? "" : area.city)
                + area.district + area.township + street;
        return address;
    }
}
