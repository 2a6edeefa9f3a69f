/*
 * Gives location updates through a provider-neutral IMap, choosing the GaoDe or Baidu map from
 * MapConfig on the first startLocation. One listener is registered on that map's location service;
 * it converts each result into an LbsLocation and passes it, along with errors, to the single
 * callback set by setLocationCallBack. destroy stops the service, unregisters the listener and
 * drops the map, so a later startLocation builds a fresh one.
 */
package com.bralatec.lib_lbs.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.baidu.location.LocationClient;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_lbs.interfacee.LocationCallBack;
import com.jalvinor.baidumap.BaiduMap;
import com.jalvinor.gaodemap.GaoDeMap;
import com.jalvinor.map.ILocationService;
import com.jalvinor.map.IMap;
import com.jalvinor.map.Location;

public class LocationHelperV2 {

    private String TAG = "LocationHelperV2";
    private LocationCallBack mCallBack;

    private IMap mIMap;
    private ILocationService mLocationService;


    /**
     * Shared by registration and unregistration, so destroy removes the same object that
     * startLocation added.
     */
    private ILocationService.LocationListener locationListener = new ILocationService.LocationListener() {
        @Override
        public void onReceiveLocation(ILocationService.LocationResult result) {
            // A null result is ignored without any error report.
            if (result != null) {
                Location location = result.getLocation();
                // With no callback set, the result is dropped.
                if (mCallBack != null) {

                    LbsLocation lbsLocation = new LbsLocation();
                    lbsLocation.name = location.getName();
                    // A GaoDe map reads the GaoDe coordinate getters; any other map uses the plain
                    // latitude and longitude.
                    if (mIMap instanceof GaoDeMap) {
                        lbsLocation.latitude = location.getGaoDeLatitude();
                        lbsLocation.longitude = location.getGaoDeLongitude();
                    } else {
                        lbsLocation.latitude = location.getLatitude();
                        lbsLocation.longitude = location.getLongitude();
                    }

                    lbsLocation.province = location.getProvince();
                    lbsLocation.city = location.getCity();
                    lbsLocation.area = location.getDistrict();
                    lbsLocation.address = location.getAddrStr();

                    mCallBack.onLocationUpdated(lbsLocation);
                }
            }
        }

        @Override
        public void onLocationError(int error, String msg) {
            if (mCallBack != null) {
                mCallBack.onLocationError(error, msg);
            }
        }
    };


    /**
     * The map and listener are set up once; later calls only start the service again. The
     * application context is passed so the map does not keep the given context.
     */
    public void startLocation(Context context) {
        if (mIMap == null) {
            mIMap = getMap(context.getApplicationContext());
            mLocationService = mIMap.getLocationService();
            //注册监听
            mLocationService.registerLocationListener(locationListener);
        }
        // Runs on every call, the first included.
        mLocationService.start();
    }


    public void stopLocation() {
        if (mLocationService != null) {
            mLocationService.stop();
        }
    }

    /**
     * Clearing mIMap makes the next startLocation build a new map and register the listener again.
     */
    public void destroy() {
        mIMap = null;
        if (mLocationService != null) {
            mLocationService.stop();
            mLocationService.unRegisterLocationListener(locationListener);
        }
        mLocationService = null;
        mCallBack = null;
    }


    public void setLocationCallBack(LocationCallBack locationCallBack) {
        // Replaces any earlier callback; only one is notified.
        this.mCallBack = locationCallBack;
    }


    /**
     * Each branch records privacy consent for its SDK before building the map.
     */
    private IMap getMap(Context context) {
        if (MapConfig.isGaodeMap()) {
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            return new GaoDeMap(context, 0, 0);
        } else {
            LocationClient.setAgreePrivacy(true);
            return new BaiduMap(context);
        }
    }
}
