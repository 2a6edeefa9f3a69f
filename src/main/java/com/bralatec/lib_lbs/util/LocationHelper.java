/*
 * Wraps the AMap location client and fans each result out to a list of registered callbacks. The
 * first startLocation builds the client from the stored option, installs a listener and starts
 * continuous updates; later calls only add their callback to the shared list. The listener reports
 * a null or failed result as an error to every callback, and otherwise turns it into an
 * LbsLocation and passes it to every callback. destroyLocation releases the client and clears both
 * the callbacks and the option, so the next startLocation rebuilds everything with default
 * settings.
 */
package com.bralatec.lib_lbs.util;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_lbs.interfacee.LocationCallBack;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {

    /**
     * Returns a new helper on each call, so two callers get separate clients and callback lists.
     */
    public static LocationHelper getInstance() {
        return new LocationHelper();
    }

    private String TAG = "LocationHelper";

    private AMapLocationClientOption option;
    private AMapLocationClient mLocationClient;

    private List<LocationCallBack> callBacks;

    public LocationHelper() {
        this.callBacks = new ArrayList<>();
        option = getDefaultOption();
    }

    public void startLocation(LocationCallBack callBack) {
        // The callback is added before the client check, so when a client already exists this call
        // only registers it and does not restart. Adding the same callback twice makes it notified
        // twice.
        callBacks.add(callBack);
        if (mLocationClient == null) {
            // The option is null only after destroyLocation, so the defaults are rebuilt here.
            if (option == null) {
                option = getDefaultOption();
            }
            try {
                mLocationClient = new AMapLocationClient(Utils.getApp());
                //设置定位参数
                mLocationClient.setLocationOption(option);
                // 设置定位监听
                mLocationClient.setLocationListener(location -> {

                    // A null result goes to every callback as error code 0.
                    if (null == location) {
                        for (int i = 0; i < callBacks.size(); i++) {
                            callBacks.get(i).onLocationError(0, "定位信息异常!");
                        }
                        return;
                    }
                    // A nonzero code means failure; the message joins code and info, so code 4
                    // with info text msg gives "4 msg".
                    if (null != location && location.getErrorCode() != 0) {
                        // 定位失败
                        for (int i = 0; i < callBacks.size(); i++) {
                            callBacks.get(i).onLocationError(location.getErrorCode(),
                                    location.getErrorCode() + " " + location.getErrorInfo());
                        }
                        return;

                    }

                    // Only successful fixes reach this point; the district is stored in area.
                    LbsLocation lbsLocation = new LbsLocation();
                    lbsLocation.name = location.getPoiName();
                    lbsLocation.latitude = location.getLatitude();
                    lbsLocation.longitude = location.getLongitude();
                    lbsLocation.province = location.getProvince();
                    lbsLocation.city = location.getCity();
                    lbsLocation.area = location.getDistrict();
                    lbsLocation.address = location.getAddress();


                    for (int i = 0; i < callBacks.size(); i++) {
                        callBacks.get(i).onLocationUpdated(lbsLocation);
                    }


                });
                // Started after the listener is set so the first result already reaches the
                // callbacks.
                start();
            } catch (Exception e) {
                // On any setup exception every callback, including the one just added, gets code
                // 0; if the constructor threw, mLocationClient stays null and the next call tries
                // again.
                for (int i = 0; i < callBacks.size(); i++) {
                    callBacks.get(i).onLocationError(0, "定位失败!");
                }
            }
        }

    }

    public void removeCallback(LocationCallBack callBack) {
        // List.remove drops only the first matching entry.
        callBacks.remove(callBack);
    }


    /**
     * Does nothing until startLocation has created a client.
     */
    public void start() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }


    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Only acts when a client exists; callbacks are cleared, so callers must register again
     * through startLocation.
     */
    public void destroyLocation() {
        if (null != mLocationClient) {
            callBacks.clear();
            mLocationClient.onDestroy();
            mLocationClient = null;
            option = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // This protocol setter is called on the class, not on mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }


    /**
     * The option is handed to the client only when startLocation creates it, so call this before
     * that first call; after destroyLocation the option is null and this does nothing.
     */
    public void setOnceLocation(boolean enable){
        if (option != null) {
            option.setOnceLocation(enable);
        }
    }


}
