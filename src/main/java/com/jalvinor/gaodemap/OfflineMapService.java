/*
 * Implements IOfflineMapService with both methods returning immediately and doing nothing.
 */
package com.jalvinor.gaodemap;

import com.jalvinor.map.IOfflineMapService;

public class OfflineMapService implements IOfflineMapService {
    @Override
    public void startDoawLoadCityMap(String cityName) {
    }

    @Override
    public void destroy() {

    }
}
