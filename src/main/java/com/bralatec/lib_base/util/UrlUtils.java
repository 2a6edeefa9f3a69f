package com.bralatec.lib_base.util;

import android.text.TextUtils;

import com.bralatec.lib_base.constant.NetworkConstants;

/**
 * The backend stores media as paths relative to its own address (the NetworkConstants setting);
 * these turn them into full urls (and back). Full urls and local files pass unchanged.
 */
public class UrlUtils {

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
        return NetworkConstants.getBaseUrl() + u;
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
        String host = NetworkConstants.getBaseUrl();
        if (url != null && url.startsWith(host)) {
            return url.substring(host.length());
        }
        return url;
    }
}
