package com.jalvinor.map;

/**
 * One map provider: its SDK set-up, its location service and its place suggestion search.
 */
public interface IMap {
    void initMapSdk();

    ILocationService getLocationService();

    ISuggestionSearch getSuggestionSearch();
}
