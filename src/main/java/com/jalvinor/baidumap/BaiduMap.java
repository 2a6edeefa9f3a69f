package com.jalvinor.baidumap;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.jalvinor.map.ILocationService;
import com.jalvinor.map.IMap;
import com.jalvinor.map.ISuggestionSearch;

/**
 * The Baidu provider. The location client is built on first use, since Baidu refuses it before
 * the privacy terms are agreed to.
 */
public class BaiduMap implements IMap {
    private final Context context;
    private LocationService locationService;
    private MySuggestionSearch suggestionSearch;

    public BaiduMap(Context context) {
        this.context = context;
    }

    @Override
    public void initMapSdk() {
        SDKInitializer.initialize(context);
    }

    @Override
    public ILocationService getLocationService() {
        if (locationService == null) {
            locationService = new LocationService(context);
        }
        return locationService;
    }

    @Override
    public ISuggestionSearch getSuggestionSearch() {
        if (suggestionSearch == null) {
            suggestionSearch = new MySuggestionSearch();
        }
        return suggestionSearch;
    }
}
