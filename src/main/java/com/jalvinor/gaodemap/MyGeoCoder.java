/*
 * Runs asynchronous reverse geocoding through AMap's GeocodeSearch and reshapes the answer for
 * IGeoCoder listeners. reverseGeoCode stores the requested Location in newLocation and sends a 200
 * metre query. onRegeocodeSearched later compares the query point in the response with that stored
 * Location and drops answers to older requests. A matching answer is reduced to a short address
 * string, at most two nearby places, and a GeoCoderResult whose Location carries the queried
 * coordinates and area codes. Only the latest request is remembered, so overlapping calls get at
 * most one answer each for the newest query.
 */
package com.jalvinor.gaodemap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.SubPoiItem;
import com.jalvinor.map.IGeoCoder;
import com.jalvinor.map.Location;

import java.util.ArrayList;
import java.util.List;

public class MyGeoCoder implements IGeoCoder, GeocodeSearch.OnGeocodeSearchListener {
    private GeocodeSearch geocoderSearch;
    private OnGetGeoCoderResultListener onGetGeoCoderResultListener;
    /**
     * Holds the last Location passed to reverseGeoCode and is read by the callback to match
     * responses. Each new call replaces it, so a response to an earlier request no longer matches.
     */
    private Location newLocation;

    public MyGeoCoder(Context context) {
        try {
            geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
        }

    }

    @Override
    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener onGetGeoCodeResultListener) {
        // Replaces any previous listener; when none is set, results are still computed but then
        // discarded.
        this.onGetGeoCoderResultListener = onGetGeoCodeResultListener;
    }

    @Override
    public void reverseGeoCode(Location location) {
        newLocation = location;
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getGaoDeLatitude(), location.getGaoDeLongitude()), 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A null result is passed on as two nulls so the caller learns the lookup produced
        // nothing; rCode is not inspected here or below.
        if (regeocodeResult == null) {
            if (onGetGeoCoderResultListener != null) {
                onGetGeoCoderResultListener.onGetReverseGeoCodeResult(null, null);
            }
            return;
        }


        // This point is compared by exact double equality with newLocation's GaoDe coordinates, so
        // a response is used only if it carries exactly the coordinates that were last sent.
        LatLonPoint lp = regeocodeResult.getRegeocodeQuery().getPoint();
        // Ignore results that do not belong to the most recent request
        if (lp != null && lp.getLatitude() == newLocation.getGaoDeLatitude() && lp.getLongitude() == newLocation.getGaoDeLongitude()) {
            String addr = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            // If the formatted address contains the township and is more than just the township,
            // everything up to and including the township's last occurrence is cut off. For
            // example, "Province City District Town Road 5" with township "Town" becomes " Road
            // 5". If nothing follows the township, the first POI title is used, and if there are
            // no POIs the full address is kept.
            if (!TextUtils.isEmpty(addr) && !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getTownship()) && addr.contains(regeocodeResult.getRegeocodeAddress().getTownship()) && !addr.equals(regeocodeResult.getRegeocodeAddress().getTownship())) {
                int idx = addr.lastIndexOf(regeocodeResult.getRegeocodeAddress().getTownship());
                if (idx != -1) {
                    String tail = addr.substring(idx + regeocodeResult.getRegeocodeAddress().getTownship().length(), addr.length());
                    if (!TextUtils.isEmpty(tail)) {
                        addr = tail;
                    } else if (regeocodeResult.getRegeocodeAddress().getPois() != null && regeocodeResult.getRegeocodeAddress().getPois().size() > 0) {
                        addr = regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle();
                    }
                }
            }


            // Holds nearby places for the listener. Each takes its area codes from a POI, and its
            // name and coordinates from that POI's first sub-POI when one exists, otherwise from
            // the POI itself.
            List<Location> sublists = new ArrayList<Location>();

            if (regeocodeResult.getRegeocodeAddress().getPois() != null) {
                for (PoiItem pt : regeocodeResult.getRegeocodeAddress().getPois()) {
                    // The size is checked before each add, so once two POIs have been added the
                    // size is 2 and the loop ends, capping the list at two entries.
                    if (sublists.size() > 1) {
                        break;
                    }

                    if (pt.getSubPois() != null && pt.getSubPois().size() > 0) {
                        SubPoiItem subPoiItem = pt.getSubPois().get(0);
                        Location location = new Location(0, 0);
                        location.setDistrict(pt.getAdName());
                        location.setCityCode(pt.getCityCode());
                        location.setAreaCode(pt.getAdCode());
                        location.setGaoDeLatitude(subPoiItem.getLatLonPoint().getLatitude());
                        location.setGaoDeLongitude(subPoiItem.getLatLonPoint().getLongitude());
                        location.setAddrStr(subPoiItem.getTitle());
                        location.setName(subPoiItem.getTitle());
                        sublists.add(location);
                    } else {
                        Location location = new Location(0, 0);
                        location.setDistrict(pt.getAdName());
                        location.setCityCode(pt.getCityCode());
                        location.setAreaCode(pt.getAdCode());
                        location.setGaoDeLatitude(pt.getLatLonPoint().getLatitude());
                        location.setGaoDeLongitude(pt.getLatLonPoint().getLongitude());
                        location.setAddrStr(pt.getTitle());
                        location.setName(pt.getTitle());
                        sublists.add(location);
                    }
                }
            }


            // The result's address text is chosen by preference: the neighborhood if non-empty,
            // else the building if non-empty, else the trimmed addr from above.
            String city = regeocodeResult.getRegeocodeAddress().getCity();
            String address = addr;
            String floorplan = addr;
            if (regeocodeResult.getRegeocodeQuery() != null) {
                if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getBuilding())) {
                    address = regeocodeResult.getRegeocodeAddress().getBuilding();
                }
            }
            floorplan = address;

            if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getNeighborhood())) {
                floorplan = regeocodeResult.getRegeocodeAddress().getNeighborhood();
            }
            String citycode = regeocodeResult.getRegeocodeAddress().getCityCode() + "";
            // The result's coordinates come from the query point, which is the requested position,
            // not from any POI.
            LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();
            Location location = new Location(0, 0);
            location.setDistrict(regeocodeResult.getRegeocodeAddress().getDistrict());
            location.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
            location.setAreaCode(regeocodeResult.getRegeocodeAddress().getAdCode());
            location.setGaoDeLongitude(point.getLongitude());
            location.setGaoDeLatitude(point.getLatitude());
            GeoCoderResult geoCoderResult = new GeoCoderResult(floorplan, location, city, citycode);
            if (onGetGeoCoderResultListener != null) {
                onGetGeoCoderResultListener.onGetReverseGeoCodeResult(geoCoderResult, sublists);
            }
        }


    }
}
