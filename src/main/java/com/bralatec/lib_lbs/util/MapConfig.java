/*
 * Holds the process-wide map choice; isGaodeMap is false only for "BAIDU" and true for "GAODE",
 * null or anything else.
 */
package com.bralatec.lib_lbs.util;

public class MapConfig {

    private static String mMap = "GAODE";

    public static void init(String map) {
        mMap = map;
    }

    public static boolean isGaodeMap() {
        if ("GAODE".equals(mMap)) {
            return true;
        } else if ("BAIDU".equals(mMap)) {
            return false;
        }
        return true;
    }
}
