/*
 * Contract with startDoawLoadCityMap, which takes a city name, and a destroy call.
 */
package com.jalvinor.map;

public interface IOfflineMapService {
    void startDoawLoadCityMap(String cityName);
    void destroy();
}
