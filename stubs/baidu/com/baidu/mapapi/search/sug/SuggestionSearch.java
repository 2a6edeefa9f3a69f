// Stands in for Baidu map SDK's SuggestionSearch: places of the stand-in data (AMap stand-in's PlaceData) holding the keyword, nearest to the given point first, answered on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SuggestionSearch {
    private static final int MAX_SUGGESTIONS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** An empty keyword is an invalid request: it answers false and nothing is delivered. */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option.keyword.isEmpty()) {
            return false;
        }
        List<PlaceData.Place> matched = new ArrayList<>();
        for (PlaceData.Place p : PlaceData.all()) {
            if (p.matches(option.keyword) && (!option.cityLimit || p.inCity(option.city))) {
                matched.add(p);
            }
        }
        LatLng at = option.location;
        if (at != null) {
            matched.sort(Comparator.comparingDouble(p -> p.distanceTo(at.latitude, at.longitude)));
        }
        List<SuggestionResult.SuggestionInfo> infos = new ArrayList<>();
        for (int i = 0; i < matched.size() && i < MAX_SUGGESTIONS; i++) {
            PlaceData.Place p = matched.get(i);
            infos.add(new SuggestionResult.SuggestionInfo(p.name, p.city, p.district, p.address, p.id,
                    new LatLng(p.latitude, p.longitude)));
        }
        SuggestionResult result = new SuggestionResult(infos);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
