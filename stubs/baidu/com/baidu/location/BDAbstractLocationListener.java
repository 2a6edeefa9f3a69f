// Stands in for Baidu location SDK's BDAbstractLocationListener: receives each fix of the location client.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
