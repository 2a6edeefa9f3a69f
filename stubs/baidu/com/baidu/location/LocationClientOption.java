// Stands in for Baidu location SDK's LocationClientOption: with or without address, one fix or one every scan span.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    int scanSpan;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
    }
}
