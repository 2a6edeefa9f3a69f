package com.bralatec.lib_base.bean.address;

import java.io.Serializable;

/**
 * A point of a location: latitude and longitude.
 */
public class GeoPointEntity implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
