/*
 * Contract for reverse geocoding: set a listener, pass a Location to reverseGeoCode, and receive
 * an address result together with a list of nearby Locations; destroy ends use.
 */
package com.jalvinor.map;

import java.util.List;

public interface IGeoCoder {
    void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener onGetGeoCodeResultListener);
    void reverseGeoCode(Location location);
    void destroy();
    interface OnGetGeoCoderResultListener {
        void onGetReverseGeoCodeResult(IGeoCoderResult result, List<Location> sublists);
    }


    interface IGeoCoderResult {
        String getAddress();
        Location getLocation();
        String getCity();
        String getCityCode();
        String getPostalCode();
    }
}
