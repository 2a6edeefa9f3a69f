// Stands in for AMap's Inputtips: suggestions from the stand-in's places whose name or address holds the keyword, answered on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** An empty keyword is an invalid query and gets no tips. */
    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        int code = keyword.isEmpty() ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        // Matching runs over the local PlaceData list, keeping up to MAX_TIPS in file order, where
        // the SDK queries AMap's web service instead.
        for (PlaceData.Place p : PlaceData.all()) {
            if (keyword.isEmpty() || tips.size() == MAX_TIPS) {
                break;
            }
            if (p.matches(keyword) && (!query.cityLimit || p.inCity(query.city))) {
                tips.add(new Tip(p.name, new LatLonPoint(p.latitude, p.longitude), p.district + p.address));
            }
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, code);
            }
        });
    }
}
