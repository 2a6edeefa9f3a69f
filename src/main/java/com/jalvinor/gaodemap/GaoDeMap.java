package com.jalvinor.gaodemap;

import android.content.Context;

import com.jalvinor.map.ILocationService;
import com.jalvinor.map.IMap;
import com.jalvinor.map.ISuggestionSearch;

/**
 * The AMap provider. The location client is built on first use, since AMap refuses it before the
 * privacy terms are agreed to; the search needs no such consent.
 */
public class GaoDeMap implements IMap {
    private final Context context;
    private LocationService locationService;
    private MySuggestionSearch suggestionSearch;

    public GaoDeMap(Context context, int width, int height) {
        this.context = context;
    }

    /**
     * AMap's location and search services need no SDK start-up of their own.
     */
    @Override
    public void initMapSdk() {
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
            suggestionSearch = new MySuggestionSearch(context);
        }
        return suggestionSearch;
    }
}
