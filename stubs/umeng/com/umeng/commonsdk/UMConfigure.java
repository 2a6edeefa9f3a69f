// Stand-in for the UMeng analytics/common SDK (com.umeng.commonsdk): no UMeng service here; init only records the app key and channel.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean sInit;
    private static String sAppKey;
    private static String sChannel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        sInit = true;
    }

    public static boolean getInitStatus() {
        return sInit;
    }
}
