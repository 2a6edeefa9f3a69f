/*
 * Wraps one Baidu location client, set for bd09ll coordinates, addresses and a repeated scan, and
 * fans each fix out to a list of listeners. Baidu calls onReceiveLocation. That method turns a GPS
 * or network fix into a Location and gives every listener its own result. Any other type,
 * including the -1 used when there is no fix object, becomes onLocationError with an empty
 * message.
 */
package com.jalvinor.baidumap;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jalvinor.map.ILocationService;
import com.jalvinor.map.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts Baidu's location client to ILocationService. Only GPS and network fixes count as
 * success; any other location type goes to onLocationError.
 */
public class LocationService extends BDAbstractLocationListener implements ILocationService {
    private LocationClient mLocationClient;
    private final List<LocationListener> locationListeners = new ArrayList<>();

    /**
     * If the client cannot be created, mLocationClient stays null; start then reports an error to
     * listeners and stop does nothing.
     */
    public LocationService(Context context) {
        try {
            // The SDK receives whatever Context the caller passes in.
            mLocationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            // The coordinates handed on in Location are therefore in Baidu's bd09ll system.
            option.setCoorType("bd09ll");
            // Without addresses, the city, address and district fields copied below would be
            // empty.
            option.setIsNeedAddress(true);
            // Asks for a fix every 2000 ms while started, so listeners get repeated callbacks
            // until stop.
            option.setScanSpan(2000);
            mLocationClient.setLocOption(option);
            // Registers this object so Baidu's fixes arrive at onReceiveLocation below.
            mLocationClient.registerLocationListener(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void registerLocationListener(LocationListener locationListener) {
        // There is no duplicate check, so a listener added twice gets each fix twice.
        // ArrayList.remove drops only its first occurrence.
        locationListeners.add(locationListener);
    }

    @Override
    public void unRegisterLocationListener(LocationListener locationListener) {
        locationListeners.remove(locationListener);
    }

    @Override
    public void start() {
        if (mLocationClient != null) {
            mLocationClient.start();
        } else {
            // A null location gives type -1, so every listener gets onLocationError(-1, "").
            onReceiveLocation(null);
        }
    }

    @Override
    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Iterates a snapshot, so a listener may unregister inside its callback without breaking
        // the loop.
        LocationListener[] listeners = locationListeners.toArray(new LocationListener[0]);
        int type = bdLocation == null ? -1 : bdLocation.getLocType();
        if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation) {
            // All listeners share one Location instance; only the result wrapper is new for each
            // listener.
            Location location = new Location(bdLocation.getLatitude(), bdLocation.getLongitude());
            location.setCity(bdLocation.getCity());
            location.setName(bdLocation.getPoiName());
            location.setAddrStr(bdLocation.getAddrStr());
            location.setProvince(bdLocation.getProvince());
            location.setDistrict(bdLocation.getDistrict());
            location.setCityCode(bdLocation.getCityCode());
            location.setAreaCode(bdLocation.getAdCode());
            for (LocationListener l : listeners) {
                l.onReceiveLocation(new BaiduLocationResult(location, type, bdLocation.getTime()));
            }
        } else {
            for (LocationListener l : listeners) {
                // The error code is the Baidu location type, or -1 when there was no fix object.
                l.onLocationError(type, "");
            }
        }
    }
}
