package com.bralatec.lib_base.bean.address;

import java.io.Serializable;

/**
 * A point on the map as the server stores it.
 */
public class GeoPointEntity implements Serializable {
    public double lat;
    public double lon;
}
