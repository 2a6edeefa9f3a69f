/*
 * Contract for a location provider: listeners register, start and stop control updates, and each
 * update arrives as a LocationResult or an error code with text.
 */
package com.jalvinor.map;

public interface ILocationService {
    void registerLocationListener(LocationListener locationListener);

    void start();

    void stop();

    void unRegisterLocationListener(LocationListener locationListener);

    interface LocationResult {
        Location getLocation();

        String getTime();

        int getType();
    }

    interface LocationListener {
        void onLocationError(int errorCode, String errorInfo);

        void onReceiveLocation(LocationResult result);
    }
}
