package com.jalvinor.gaodemap;

import com.jalvinor.map.ILocationService;
import com.jalvinor.map.Location;

/**
 * One AMap fix as an ILocationService.LocationResult: the location, AMap's location type and a
 * time text.
 */
public class GaoDeLocationResult implements ILocationService.LocationResult {
    private final Location location;
    private final int type;
    private final String time;

    public GaoDeLocationResult(Location location, int type, String time) {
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
