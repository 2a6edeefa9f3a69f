// Stands in for AMap's AMapLocationClient: fixes at the stand-in's device position (PlaceData), delivered on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    /** Fails until the privacy terms were shown and agreed to, as the SDK does. */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("AMap privacy terms not agreed");
        }
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option.copy();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (!started) {
            return;
        }
        if (option.onceLocation) {
            started = false;
        } else {
            handler.postDelayed(locate, option.interval);
        }
        if (listener != null) {
            listener.onLocationChanged(fix());
        }
    }

    /**
     * The SDK measures the device by GPS, Wi-Fi and cell data; this stub instead takes the
     * position from PlaceData, always reports it as a Wi-Fi fix and, when addresses are wanted,
     * fills them from the nearest listed place.
     */
    private AMapLocation fix() {
        AMapLocation location = new AMapLocation("lbs");
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            location.errorInfo = "缺少定位权限";
            return location;
        }
        double[] position = PlaceData.deviceLocation();
        if (position == null) {
            location.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION;
            location.errorInfo = "定位失败";
            return location;
        }
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        location.setTime(System.currentTimeMillis());
        location.locationType = AMapLocation.LOCATION_TYPE_WIFI;
        PlaceData.Place place = option.needAddress ? PlaceData.nearest(position[0], position[1]) : null;
        if (place != null) {
            location.country = "中国";
            location.province = place.province;
            location.city = place.city;
            location.cityCode = place.cityCode;
            location.district = place.district;
            location.adCode = place.adCode;
            location.address = place.province + (place.city.equals(place.province) ? "" : place.city)
                    + place.district + place.township + place.address;
            location.poiName = place.name;
        }
        return location;
    }
}
