/*
 * Runs keyword suggestion searches through the GaoDe or Baidu map that MapConfig selects when the
 * helper is built. The constructor initializes that map's SDK, gets its suggestion search and
 * registers a listener, so results arrive asynchronously after search sends a request. Each batch
 * goes to notifyCallback, which turns the points into LbsLocation entries with POI ids and hands
 * the list to the callback set through setSearchCallBack. The provider is fixed at construction,
 * so a later MapConfig.init does not affect an existing helper.
 */
package com.bralatec.lib_lbs.util;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_lbs.interfacee.PoiSearchCallback;
import com.jalvinor.baidumap.BaiduMap;
import com.jalvinor.gaodemap.GaoDeMap;
import com.jalvinor.map.IMap;
import com.jalvinor.map.ISuggestionSearch;
import com.jalvinor.map.Location;
import com.jalvinor.map.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchHelper {

    private IMap mIMap;

    private ISuggestionSearch mSearch;
    private PoiSearchCallback mCallback;

    /**
     * The SDK is initialized before the search object is obtained.
     */
    public PoiSearchHelper(Context context) {
        mIMap = getMap(context.getApplicationContext());
        mIMap.initMapSdk();
        mSearch = mIMap.getSuggestionSearch();
        //注册监听
        mSearch.setOnGetSuggestionResultListener(new ISuggestionSearch.IOnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(List<SuggestionResult> iSuggestionInfos) {
                notifyCallback(iSuggestionInfos);

            }

            // Single-uid results are received but ignored.
            @Override
            public void onGetUIdResult(SuggestionResult iSuggestionInfo) {

            }
        });

    }

    /**
     * location must be non-null; its coordinates become the reference point of the request, and
     * page and pageSize are passed on unchanged.
     */
    public void search(String city, String keyword, int page, int pageSize,LbsLocation location) {
        Location point = new Location(location.latitude, location.longitude);
        mSearch.requestSuggestion(city,keyword, page, pageSize, point);
    }

    public void setSearchCallBack(PoiSearchCallback callBack) {
        this.mCallback = callBack;
    }

    /**
     * search dereferences mSearch, so it must not be called after this.
     */
    public void destroy() {
        mIMap = null;
        mSearch = null;
    }


    /**
     * Only the Baidu branch sets privacy consent here.
     */
    private IMap getMap(Context context) {
        if (MapConfig.isGaodeMap()) {
            return new GaoDeMap(context, 0, 0);
        } else {
            SDKInitializer.setAgreePrivacy(context, true);
            return new BaiduMap(context);
        }
    }

    /**
     * Without a callback the results are dropped; a null batch is delivered as an empty list, and
     * entries keep the order of the results.
     */
    private void notifyCallback(List<SuggestionResult> infos) {
        if (mCallback != null) {
            List<LbsLocation> list = new ArrayList<>();
            if (infos != null) {
                for (SuggestionResult result : infos) {
                    Location location = result.getPt();
                    LbsLocation lbsLocation = new LbsLocation();
                    lbsLocation.name = location.getName();
                    // Coordinates follow the same provider rule as in the location listener.
                    if (mIMap instanceof GaoDeMap) {
                        lbsLocation.latitude = location.getGaoDeLatitude();
                        lbsLocation.longitude = location.getGaoDeLongitude();
                    } else {
                        lbsLocation.latitude = location.getLatitude();
                        lbsLocation.longitude = location.getLongitude();
                    }

                    lbsLocation.province = location.getProvince();
                    lbsLocation.city = location.getCity();
                    lbsLocation.area = location.getDistrict();
                    lbsLocation.address = location.getAddrStr();
                    // The suggestion uid becomes the POI id so a result can be traced back to its
                    // search entry.
                    lbsLocation.setPoiId(result.getUid());

                    list.add(lbsLocation);
                }
            }
            mCallback.onPoiSearchResult(list);
        }
    }
}
