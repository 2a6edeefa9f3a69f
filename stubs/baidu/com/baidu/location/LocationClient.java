// Stands in for Baidu location SDK's LocationClient: keeps the privacy consent and gives fixes at the stand-in's device position (AMap stand-in's PlaceData), on the main thread.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixes come from PlaceData.deviceLocation on the main looper, not from device positioning and
 * Baidu's servers as in the SDK. Any fix with a position is typed as a network location, and a
 * scan span under 1000 ms gives one fix.
 */
public class LocationClient {
    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** Fails until the privacy terms were agreed to, as the SDK does. */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("Baidu location privacy terms not agreed");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    /** A scan span under 1000 ms means one fix only. */
    private void locate() {
        if (!started) {
            return;
        }
        if (option.scanSpan < 1000) {
            started = false;
        } else {
            handler.postDelayed(locate, option.scanSpan);
        }
        BDLocation location = fix();
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    }

    private BDLocation fix() {
        BDLocation location = new BDLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        double[] position = PlaceData.deviceLocation();
        if (position == null) {
            location.locType = BDLocation.TypeServerError;
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = position[0];
        location.longitude = position[1];
        location.time = String.valueOf(System.currentTimeMillis());
        PlaceData.Place place = option.needAddress ? PlaceData.nearest(position[0], position[1]) : null;
        if (place != null) {
            location.province = place.province;
            location.city = place.city;
            location.cityCode = place.cityCode;
            location.district = place.district;
            location.adCode = place.adCode;
            location.addrStr = place.province + (place.city.equals(place.province) ? "" : place.city)
                    + place.district + place.township + place.address;
            location.poiName = place.name;
        }
        return location;
    }
}
