package com.bralatec.lib_base.bean.address;

import java.io.Serializable;
import java.util.Objects;

/**
 * A named place: its coordinates and its province, city and area. Two entities are equal when
 * name and coordinates agree, so a copy that went through a Bundle or JSON still matches.
 */
public class SimpleLocationEntity implements Serializable {
    public String name;
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String area;
    public String address;

    public SimpleLocationEntity() {
    }

    public SimpleLocationEntity(SimpleLocationEntity l) {
        this.name = l.name;
        this.latitude = l.latitude;
        this.longitude = l.longitude;
        this.province = l.province;
        this.city = l.city;
        this.area = l.area;
        this.address = l.address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SimpleLocationEntity)) return false;
        SimpleLocationEntity that = (SimpleLocationEntity) o;
        return Double.compare(latitude, that.latitude) == 0
                && Double.compare(longitude, that.longitude) == 0
                && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, latitude, longitude);
    }
}
