// Stands in for AMap's Tip: one input suggestion.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final LatLonPoint point;
    private final String address;

    /**
     * Package-private, unlike the SDK's public constructor and setters.
     */
    Tip(String name, LatLonPoint point, String address) {
        this.name = name;
        this.point = point;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getAddress() {
        return address;
    }
}
