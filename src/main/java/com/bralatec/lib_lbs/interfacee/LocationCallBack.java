/*
 * Receives either a resolved location or an error code with a message.
 */
package com.bralatec.lib_lbs.interfacee;

import com.bralatec.lib_base.bean.address.LbsLocation;

public interface LocationCallBack {
    void onLocationUpdated(LbsLocation loc);
    void onLocationError(int code, String msg);
}
