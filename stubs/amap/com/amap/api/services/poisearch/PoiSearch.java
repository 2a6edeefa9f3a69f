// Stands in for AMap's PoiSearch: keyword and nearby search over the stand-in's places, paged, answered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageNum = 1;
        int pageSize = 20;
        boolean cityLimit;

        /**
         * The category argument is ignored in this stub, while AMap's Query uses it to narrow the
         * search to that kind of place.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(1, pageNum);
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Places matching the keyword (every place for an empty keyword, which needs a bound), in the
     * bound's circle nearest first, else in file order; then the query's page of them.
     */
    public void searchPOIAsyn() {
        // Unlike AMap, whose search runs off the calling thread, this stub matches and pages on
        // the caller's thread and posts only the answer to the main thread.
        List<PlaceData.Place> found;
        if (bound != null) {
            found = PlaceData.nearby(bound.center.getLatitude(), bound.center.getLongitude(), bound.radius);
        } else {
            found = query.keyword.isEmpty() ? new ArrayList<>() : PlaceData.all();
        }
        List<PlaceData.Place> matched = new ArrayList<>();
        for (PlaceData.Place p : found) {
            if ((query.keyword.isEmpty() || p.matches(query.keyword)) && (!query.cityLimit || p.inCity(query.city))) {
                matched.add(p);
            }
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (query.pageNum - 1) * query.pageSize;
        for (int i = from; i < matched.size() && i < from + query.pageSize; i++) {
            page.add(matched.get(i).toPoiItem());
        }
        int pageCount = (matched.size() + query.pageSize - 1) / query.pageSize;
        PoiResult result = new PoiResult(query, page, pageCount);
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** An unknown id answers a null item with an invalid-parameter code. */
    public void searchPOIIdAsyn(String poiId) {
        PoiItem item = null;
        for (PlaceData.Place p : PlaceData.all()) {
            if (p.id.equals(poiId)) {
                item = p.toPoiItem();
            }
        }
        PoiItem found = item;
        int code = found != null ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiItemSearched(found, code);
            }
        });
    }
}
