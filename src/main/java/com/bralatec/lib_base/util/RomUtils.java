/*
 * Detects which vendor Android build the device runs. Each ROM check is true when a
 * vendor-specific system property is non-empty or the manufacturer or brand contains one of the
 * vendor's names. isHarmonyOs asks a vendor class through reflection. Every reflection failure
 * counts as "not that system".
 */
package com.bralatec.lib_base.util;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * The vendor system the device runs, from system properties the vendors set and the build brand.
 */
public class RomUtils {

    private static String prop(String name) {
        try {
            // SystemProperties is hidden from the public SDK, hence reflection; get returns "" for
            // a property that is not set.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    private static boolean brand(String... names) {
        // Lowercasing with Locale.ROOT avoids locale-specific case rules, so names match the same
        // way on every device language.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHarmonyOs() {
        try {
            // Absent on other builds, where ClassNotFoundException leads to false.
            Class<?> c = Class.forName("com.huawei.system.BuildEx");
            Object os = c.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(os));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    public static boolean isHuaweiRom() {
        return !prop("ro.build.version.emui").isEmpty() || brand("huawei", "honor");
    }

    public static boolean isMiuiRom() {
        return !prop("ro.miui.ui.version.name").isEmpty() || brand("xiaomi", "redmi");
    }

    public static boolean isOppoRom() {
        // Several brands share this check, so a device of any of them counts as this ROM.
        return !prop("ro.build.version.opporom").isEmpty() || brand("oppo", "realme", "oneplus");
    }

    public static boolean isVivoRom() {
        return !prop("ro.vivo.os.version").isEmpty() || brand("vivo");
    }
}
