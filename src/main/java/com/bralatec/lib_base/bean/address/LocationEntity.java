/*
 * Location entity that adds a GeoPointEntity to SimpleLocationEntity.
 */
package com.bralatec.lib_base.bean.address;

public class LocationEntity extends SimpleLocationEntity {
    private GeoPointEntity geoPoint;

    public LocationEntity() {
    }

    public LocationEntity(SimpleLocationEntity l) {
        super(l);
        // Takes geoPoint by reference only from a LocationEntity source; any other source leaves
        // it null.
        if (l instanceof LocationEntity) {
            this.geoPoint = ((LocationEntity)l).geoPoint;
        }
    }

    public LocationEntity(LocationEntity l) {
        super(l);
        this.geoPoint = l.geoPoint;
    }

    public GeoPointEntity getGeoPoint() {
        return geoPoint;
    }

    public void setGeoPoint(GeoPointEntity geoPoint) {
        this.geoPoint = geoPoint;
    }
}
