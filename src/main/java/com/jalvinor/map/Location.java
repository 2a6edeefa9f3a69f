/*
 * Holds a place and its address parts for both map providers. The two-argument constructor copies
 * the plain coordinates into the GaoDe pair. The plain pair has no setters, so it is fixed after
 * construction. The GaoDe pair can be changed on its own, as the AMap search does after building a
 * Location at 0,0.
 */
package com.jalvinor.map;

/**
 * A place on the map with its address parts. latitude/longitude are the provider's plain
 * coordinates; the GaoDe pair is what AMap uses, and starts equal to the plain pair.
 */
public class Location {
    private double latitude;
    private double longitude;
    private double gaoDeLatitude;
    private double gaoDeLongitude;
    private String city;
    private float bearing;
    private long time;
    private String name;
    private String addrStr;
    private String country;
    private String province;
    private String district;
    private String cityCode;
    private String areaCode;
    private float speed;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Until a GaoDe setter runs, both pairs return the same values; for example,
        // Location(30.5, 114.3) gives 30.5 from both getLatitude and getGaoDeLatitude.
        this.gaoDeLatitude = latitude;
        this.gaoDeLongitude = longitude;
    }

    public Location(double latitude, double longitude, String city, float bearing, long time) {
        // Delegates first, so the GaoDe pair is filled here too before city, bearing and time are
        // added.
        this(latitude, longitude);
        this.city = city;
        this.bearing = bearing;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getGaoDeLatitude() {
        return gaoDeLatitude;
    }

    /**
     * Changes only the GaoDe latitude; getLatitude keeps the constructor's value.
     */
    public void setGaoDeLatitude(double gaoDeLatitude) {
        this.gaoDeLatitude = gaoDeLatitude;
    }

    public double getGaoDeLongitude() {
        return gaoDeLongitude;
    }

    public void setGaoDeLongitude(double gaoDeLongitude) {
        this.gaoDeLongitude = gaoDeLongitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
