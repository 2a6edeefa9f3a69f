package com.bralatec.lib_base.bean.address;

import java.io.Serializable;

/**
 * A place: its name and address, the province, city and area it lies in, and its coordinates.
 */
public class SimpleLocationEntity implements Serializable {
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public double latitude;
    public double longitude;

    public SimpleLocationEntity() {
    }

    public SimpleLocationEntity(SimpleLocationEntity l) {
        name = l.name;
        address = l.address;
        province = l.province;
        city = l.city;
        area = l.area;
        latitude = l.latitude;
        longitude = l.longitude;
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
}
