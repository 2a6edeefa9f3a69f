/*
 * Holds one reverse-geocoded AMap address with its location, city and city code.
 */
package com.jalvinor.gaodemap;

import com.jalvinor.map.IGeoCoder;
import com.jalvinor.map.Location;

/**
 * A reverse-geocoded address of an AMap query point. AMap gives no postal code, so it is empty.
 */
public class GeoCoderResult implements IGeoCoder.IGeoCoderResult {
    private final String address;
    private final Location location;
    private final String city;
    private final String cityCode;

    /**
     * Values are stored as given, nulls included, and never change after construction.
     */
    public GeoCoderResult(String address, Location location, String city, String cityCode) {
        this.address = address;
        this.location = location;
        this.city = city;
        this.cityCode = cityCode;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String getPostalCode() {
        return "";
    }
}
