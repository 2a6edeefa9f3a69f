/*
 * Contract for looking up a district by city name. The result goes to a registered listener with
 * the district's codes, name, centre point and boundary polylines, each a list of Locations.
 */
package com.jalvinor.map;

import java.util.List;

public interface IDistrictSearch {
    void setOnDistrictSearchListener(IDistrictSearch.IOnGetDistrictSearchResultListener listener);

    void searchDistrict(String cityName);

    interface IDistrictResult {
        String getAdCode();
        Location getCenterPt();
        String getCityCode();
        String getCityName();
        List<List<Location>> getPolylines();
    }

    interface IOnGetDistrictSearchResultListener {
        void onGetDistrictResult(IDistrictResult result);
    }
}
