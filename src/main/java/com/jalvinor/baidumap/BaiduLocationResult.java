/*
 * Holds a fixed Baidu fix for ILocationService listeners; its fields are set once in the
 * constructor.
 */
package com.jalvinor.baidumap;

import com.jalvinor.map.ILocationService;
import com.jalvinor.map.Location;

/**
 * One Baidu fix as an ILocationService.LocationResult: the location, Baidu's location type and
 * its time.
 */
public class BaiduLocationResult implements ILocationService.LocationResult {
    private final Location location;
    /**
     * The raw Baidu location type; LocationService builds these only for GPS or network fixes.
     */
    private final int type;
    private final String time;

    public BaiduLocationResult(Location location, int type, String time) {
        this.location = location;
        this.type = type;
        this.time = time;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public int getType() {
        return type;
    }
}
