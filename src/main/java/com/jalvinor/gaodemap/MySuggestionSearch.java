/*
 * Answers place searches with AMap POI search, building a new PoiSearch for each call with this
 * object as its callback. Results come back asynchronously through onPoiSearched or
 * onPoiItemSearched. There, toResult turns each PoiItem into a SuggestionResult whose Location
 * carries AMap coordinates in the GaoDe pair. The only shared state is the listener.
 */
package com.jalvinor.gaodemap;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalvinor.map.ISuggestionSearch;
import com.jalvinor.map.Location;
import com.jalvinor.map.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Place suggestions through AMap's POI search: an empty keyword lists the places around the
 * centre, nearest first; a keyword searches the city. Pages count from 0.
 */
public class MySuggestionSearch implements ISuggestionSearch, PoiSearch.OnPoiSearchListener {
    /**
     * Radius given to the search bound of a nearby search around the centre.
     */
    private static final int NEARBY_RADIUS = 3000;

    private final Context context;
    private IOnGetSuggestionResultListener listener;

    public MySuggestionSearch(Context context) {
        this.context = context;
    }

    @Override
    public void requestSuggestion(String city, String keyword, int page, int pageSize, Location center) {
        // A null or blank keyword becomes empty, which switches to the nearby search.
        String key = keyword == null ? "" : keyword.trim();
        PoiSearch.Query query = new PoiSearch.Query(key, "", city);
        // The 0-based page asked for becomes AMap's page number, so page 0 is sent as 1.
        query.setPageNum(page + 1);
        query.setPageSize(pageSize);
        // Only keyword searches are held to the city; a nearby search may cross the city border.
        query.setCityLimit(!key.isEmpty());
        try {
            PoiSearch search = new PoiSearch(context, query);
            // With an empty keyword but no centre, the query goes out with no bound, only the
            // city.
            if (key.isEmpty() && center != null) {
                LatLonPoint point = new LatLonPoint(center.getGaoDeLatitude(), center.getGaoDeLongitude());
                search.setBound(new PoiSearch.SearchBound(point, NEARBY_RADIUS));
            }
            search.setOnPoiSearchListener(this);
            search.searchPOIAsyn();
        } catch (AMapException e) {
            // Failure is reported synchronously as a null list, not an empty one.
            if (listener != null) {
                listener.onGetSuggestionResult(null);
            }
        }
    }

    @Override
    public void searchByUid(String uid) {
        try {
            // The query's fields are empty because only the POI id lookup is used; the answer
            // arrives in onPoiItemSearched.
            PoiSearch search = new PoiSearch(context, new PoiSearch.Query("", "", ""));
            search.setOnPoiSearchListener(this);
            search.searchPOIIdAsyn(uid);
        } catch (AMapException e) {
            if (listener != null) {
                listener.onGetUIdResult(null);
            }
        }
    }

    @Override
    public void setOnGetSuggestionResultListener(IOnGetSuggestionResultListener onGetSuggestionResultListener) {
        this.listener = onGetSuggestionResultListener;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (listener == null) {
            return;
        }
        // Any non-success code or a missing result is delivered as a null list.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null) {
            listener.onGetSuggestionResult(null);
            return;
        }
        List<SuggestionResult> list = new ArrayList<>();
        for (PoiItem item : result.getPois()) {
            list.add(toResult(item));
        }
        listener.onGetSuggestionResult(list);
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
        if (listener != null) {
            // A failed lookup or a missing item gives null.
            listener.onGetUIdResult(rCode == AMapException.CODE_AMAP_SUCCESS && item != null ? toResult(item) : null);
        }
    }

    private static SuggestionResult toResult(PoiItem item) {
        // The plain pair stays 0,0; only the GaoDe pair gets AMap's point, so callers must read
        // getGaoDeLatitude and getGaoDeLongitude.
        Location location = new Location(0, 0);
        location.setGaoDeLatitude(item.getLatLonPoint().getLatitude());
        location.setGaoDeLongitude(item.getLatLonPoint().getLongitude());
        location.setName(item.getTitle());
        location.setAddrStr(item.getSnippet());
        location.setProvince(item.getProvinceName());
        location.setCity(item.getCityName());
        location.setDistrict(item.getAdName());
        location.setCityCode(item.getCityCode());
        location.setAreaCode(item.getAdCode());
        // AMap's POI id becomes the uid that searchByUid accepts.
        return new SuggestionResult(location, item.getPoiId());
    }
}
