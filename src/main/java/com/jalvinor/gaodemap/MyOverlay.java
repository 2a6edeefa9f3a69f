/*
 * Adapts an AMap 2D Marker to IOverlay, passing position, rotation and removal on to the marker.
 */
package com.jalvinor.gaodemap;

import android.content.Context;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.jalvinor.map.IOverlay;
import com.jalvinor.map.Location;

public class MyOverlay implements IOverlay {
    private Marker overlay;
    /**
     * Holds the last Location given to setPosition and is what getLocation returns; it is null
     * until setPosition is first called.
     */
    private Location location;

    public MyOverlay(Marker overlay) {
        this.overlay = overlay;
    }

    @Override
    public void setPosition(Location location) {
        // The Location is also attached to the marker as its object, so code holding only the
        // Marker can get it back. The position comes from the GaoDe latitude and longitude.
        overlay.setObject(location);
        overlay.setPosition(new LatLng(location.getGaoDeLatitude(), location.getGaoDeLongitude()));
        this.location = location;
    }

    @Override
    public void remove() {
        overlay.remove();
    }

    @Override
    public void setRotate(float angle) {
        overlay.setRotateAngle(angle);
    }

    @Override
    public void zoomToSpan(Context context) {
    }

    @Override
    public void setToTop() {

    }

    @Override
    public Location getLocation() {

        return location;
    }
}
