package com.bralatec.lib_base.constant

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The backend address is a setting: the system property "app.api.base_url" wins, then the value
 * saved with setBaseUrl, then the local default. The H5 site's address is the system property
 * "app.h5.base_url"; without it H5 pages load from the addresses they name.
 */
object NetworkConstants {

    const val BASE_URL_PROPERTY = "app.api.base_url"
    const val H5_BASE_URL_PROPERTY = "app.h5.base_url"
    private const val PREFS = "network_settings"
    private const val KEY_BASE_URL = "base_url"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    @JvmStatic
    fun getBaseUrl(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)
            ?: Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null)
            ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmStatic
    fun setBaseUrl(url: String) {
        Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_BASE_URL, url).apply()
    }

    /** An H5 page's address on the H5 site of the setting (its host replaced), as given without it. */
    @JvmStatic
    fun h5Url(url: String): String {
        val base = System.getProperty(H5_BASE_URL_PROPERTY) ?: return url
        return url.replaceFirst(Regex("^https?://[^/]+/"), if (base.endsWith("/")) base else "$base/")
    }
}
