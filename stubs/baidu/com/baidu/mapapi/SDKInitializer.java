// Stands in for Baidu map SDK's SDKInitializer: keeps the privacy consent, which initialize requires.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("Baidu map privacy terms not agreed");
        }
    }
}
