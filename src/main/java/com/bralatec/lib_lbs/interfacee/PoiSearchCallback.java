/*
 * Receives the locations found by a POI search, delivered as one list.
 */
package com.bralatec.lib_lbs.interfacee;

import com.bralatec.lib_base.bean.address.LbsLocation;

import java.util.List;

public interface PoiSearchCallback {
    void onPoiSearchResult(List<LbsLocation> data);
}
