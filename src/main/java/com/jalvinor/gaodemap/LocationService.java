/*
 * Wraps an AMap location client as an ILocationService. The constructor sets up a high-accuracy
 * client that also returns addresses, and registers this object as its callback. start and stop
 * turn the client on and off, and every fix or failure passes through onLocationChanged. That
 * method turns a successful AMapLocation into a Location wrapped in a GaoDeLocationResult and
 * hands it to each registered listener; otherwise it reports an error code and text. Listeners
 * live in a plain list that register and unregister edit directly.
 */
package com.jalvinor.gaodemap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalvinor.map.ILocationService;
import com.jalvinor.map.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationService implements ILocationService, AMapLocationListener {
    public AMapLocationClient mLocationClient = null;
    /**
     * Listeners are notified in the order they registered. A listener added twice is notified
     * twice, and one unregister call removes only one copy.
     */
    private List<LocationListener> locationListeners = new ArrayList<>();

    /**
     * If the client cannot be created, mLocationClient stays null; start then reports an error to
     * listeners and stop does nothing.
     */
    public LocationService(Context context) {
        try {
            mLocationClient = new AMapLocationClient(context);
            mLocationClient.setLocationListener(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
        } catch (Exception e) {
        }

    }

    @Override
    public void start() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        } else {
            // Goes through the normal callback with null, so every listener gets
            // onLocationError(-1, "") at once instead of waiting for a fix.
            onLocationChanged(null);
        }
    }

    @Override
    public void registerLocationListener(ILocationService.LocationListener locationListener) {
        locationListeners.add(locationListener);
    }

    @Override
    public void unRegisterLocationListener(ILocationService.LocationListener locationListener) {
        locationListeners.remove(locationListener);
    }

    @Override
    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The listeners are copied into an array before any are called, so a listener that
        // registers or unregisters during a callback does not change who is notified in this
        // round.
        int size = locationListeners.size();
        ILocationService.LocationListener listeners[] = new ILocationService.LocationListener[size];
        locationListeners.toArray(listeners);
        // Only an error code of 0 counts as a valid fix; any other code, or a null location, takes
        // the error branch.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            Location location = new Location(0, 0, amapLocation.getCity(), amapLocation.getBearing(),
                    amapLocation.getTime());

            location.setGaoDeLatitude(amapLocation.getLatitude());
            location.setGaoDeLongitude(amapLocation.getLongitude());
            location.setName(amapLocation.getPoiName());
            location.setAddrStr(amapLocation.getAddress());
            location.setDistrict(amapLocation.getDistrict());
            location.setCityCode(amapLocation.getCityCode());
            location.setAreaCode(amapLocation.getAdCode());
            location.setProvince(amapLocation.getProvince());
            location.setCountry(amapLocation.getCountry());
            location.setSpeed(amapLocation.getSpeed());

            for (int i = 0; i < size; i++) {
                listeners[i].onReceiveLocation(new GaoDeLocationResult(location, amapLocation.getLocationType(), ""));
            }
        } else {
            // -1 and an empty string are the defaults for a null location, which is also what
            // start produces when the client could not be created.
            int erroCode = -1;
            String erroInfo = "";
            if (amapLocation != null) {
                erroCode = amapLocation.getErrorCode();
                erroInfo = amapLocation.getErrorInfo();
            }

            for (int i = 0; i < size; i++) {
                listeners[i].onLocationError(erroCode, erroInfo);
            }
        }
    }


}
