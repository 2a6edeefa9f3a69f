// Stands in for AMap 2D map's Marker: a marker's position, rotation and attached object (no map is drawn).
package com.amap.api.maps2d.model;

public class Marker {
    private LatLng position;
    private float rotateAngle;
    private Object object;
    private boolean removed;

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        removed = true;
    }
}
