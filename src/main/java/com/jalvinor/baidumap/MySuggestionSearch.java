/*
 * Keeps one Baidu suggestion search with this object as its callback. requestSuggestion stores the
 * wanted page and sends a request limited to the city. Baidu's whole answer arrives in
 * onGetSuggestionResult, which converts only that page's slice and delivers it. Every delivered
 * result is also kept in a list, which searchByUid scans.
 */
package com.jalvinor.baidumap;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.jalvinor.map.ISuggestionSearch;
import com.jalvinor.map.Location;
import com.jalvinor.map.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Place suggestions through Baidu's suggestion search, which has no paging: the page of the list
 * asked for is cut from its answer. Baidu answers no empty keyword, so that gets an empty list.
 * searchByUid looks the id up among the suggestions already received.
 */
public class MySuggestionSearch implements ISuggestionSearch, OnGetSuggestionResultListener {
    private final SuggestionSearch search = SuggestionSearch.newInstance();
    private final List<SuggestionResult> received = new ArrayList<>();
    private IOnGetSuggestionResultListener listener;
    /**
     * page and pageSize belong to the latest request; an answer is always sliced with them, even
     * if it belongs to an earlier request.
     */
    private int page;
    private int pageSize;

    public MySuggestionSearch() {
        search.setOnGetSuggestionResultListener(this);
    }

    @Override
    public void requestSuggestion(String city, String keyword, int page, int pageSize, Location center) {
        this.page = page;
        this.pageSize = pageSize;
        // citylimit(true) keeps suggestions inside the given city. The centre is sent as the query
        // location only when one is given.
        SuggestionSearchOption option = new SuggestionSearchOption().keyword(keyword).city(city).citylimit(true);
        if (center != null) {
            option.location(new LatLng(center.getLatitude(), center.getLongitude()));
        }
        // A request that is not sent gets an empty list at once; with no listener set, nothing is
        // reported.
        if (!search.requestSuggestion(option) && listener != null) {
            listener.onGetSuggestionResult(new ArrayList<>());
        }
    }

    @Override
    public void searchByUid(String uid) {
        if (listener == null) {
            return;
        }
        // The first stored match wins. Ids from earlier pages and earlier searches still match,
        // because results are never removed.
        for (SuggestionResult r : received) {
            if (r.getUid() != null && r.getUid().equals(uid)) {
                listener.onGetUIdResult(r);
                return;
            }
        }
        // An id not seen in any delivered page is answered with null.
        listener.onGetUIdResult(null);
    }

    @Override
    public void setOnGetSuggestionResultListener(IOnGetSuggestionResultListener onGetSuggestionResultListener) {
        this.listener = onGetSuggestionResultListener;
    }

    @Override
    public void onGetSuggestionResult(com.baidu.mapapi.search.sug.SuggestionResult result) {
        List<SuggestionResult> list = new ArrayList<>();
        if (result != null && result.getAllSuggestions() != null) {
            List<com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo> all = result.getAllSuggestions();
            // For page 2 and pageSize 10 this takes indices 20 to 29, stopping early if the answer
            // is shorter. A page past the end gives an empty list.
            for (int i = page * pageSize; i < all.size() && i < (page + 1) * pageSize; i++) {
                com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo info = all.get(i);
                Location location = new Location(info.getPt().latitude, info.getPt().longitude);
                location.setName(info.getKey());
                location.setCity(info.getCity());
                location.setDistrict(info.getDistrict());
                location.setAddrStr(info.getAddress());
                SuggestionResult r = new SuggestionResult(location, info.getUid());
                list.add(r);
                // Only the delivered slice is stored, so searchByUid cannot find suggestions that
                // were cut off.
                received.add(r);
            }
        }
        if (listener != null) {
            listener.onGetSuggestionResult(list);
        }
    }
}
