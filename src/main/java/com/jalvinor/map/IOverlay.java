/*
 * Contract for a map marker that can be positioned, rotated, removed, zoomed to, raised to the
 * top, and asked for its Location.
 */
package com.jalvinor.map;

import android.content.Context;

public interface IOverlay {
    void setPosition(Location location);

    void remove();

    void setRotate(float angle);

    void zoomToSpan(Context context);

    void setToTop();
    Location getLocation();
}
