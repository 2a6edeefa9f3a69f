package com.bralatec.lib_base.util;

import android.text.TextUtils;

/**
 * The backend stores media as paths relative to its resource host; these turn them into full
 * urls (and back). Full urls and local files pass unchanged.
 */
public class UrlUtils {
    private static String resourceHost = "http://127.0.0.1:8080/";

    public static void setResourceHost(String host) {
        resourceHost = host.endsWith("/") ? host : host + "/";
    }

    public static String fixUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String u = url.trim();
        if (u.contains("://") || u.startsWith("/storage") || u.startsWith("/data") || u.startsWith("data:")) {
            return u;
        }
        while (u.startsWith("/")) {
            u = u.substring(1);
        }
        return resourceHost + u;
    }

    public static String fixUrl(String url, boolean image) {
        return image ? fixImageUrl(url) : fixUrl(url);
    }

    public static String fixImageUrl(String url) {
        return fixUrl(url);
    }

    public static String fixPhotoUrl(String url) {
        return fixUrl(url);
    }

    public static String fixAvatarUrl(String url) {
        return fixUrl(url);
    }

    public static String fixVoiceUrl(String url) {
        return fixUrl(url);
    }

    public static String getEntireAvatar(String url) {
        return fixUrl(url);
    }

    public static String getShortAvatar(String url) {
        if (url != null && url.startsWith(resourceHost)) {
            return url.substring(resourceHost.length());
        }
        return url;
    }
}
