/*
 * Pair of callbacks marking when a map status change starts and finishes; the finish carries a
 * Location.
 */
package com.jalvinor.map;

public interface IMapStatusChangeListener {
    void onMapStatusChangeStart();

    void onMapStatusChangeFinish(Location location);
}
