/*
 * Configures RxHttp for the whole app. It builds an OkHttpClient with fixed timeouts and
 * interceptors, a Gson converter, a disk cache under the external app cache directory, and a param
 * hook that adds device, auth and version headers to every request. init always rebuilds this
 * setup with a new base URL. checkCache builds it only when RxHttp has no cache yet, so calling it
 * again does not reinitialize. getUserAgent computes the user agent once and keeps it in
 * mUserAgent.
 */
package com.bralatec.lib_base.net

import android.os.Build
import android.webkit.WebSettings

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.bralatec.lib_base.BuildConfig
import com.bralatec.lib_base.constant.NetworkConstants
import com.bralatec.lib_base.net.interceptor.BaseInterceptor
import com.bralatec.lib_base.util.DeviceIdUtils

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.internal.http.MyRetryAndFollowUpInterceptor
import okhttp3.logging.HttpLoggingInterceptor

import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.utils.GsonUtil

object NetworkRequestConfig {

    @JvmField
    var BASE_URL: String = NetworkConstants.getBaseUrl()

    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes, the maximum size of the RxHttp disk cache.
     */
    private const val MAX_CACHE = 30 * 1024L * 1024L
    /**
     * 60 * 1000 ms, one minute, passed to setCache as the cache time.
     */
    private const val CACHE_TIME = 60L * 1000L

    fun checkCache() {
        // A cache that already exists, such as one set up by init, is kept as is.
        if (RxHttpPlugins.getCache() == null) {
            val cacheDirectory = File(PathUtils.getExternalAppCachePath(), "RxHttpCache")
            RxHttpPlugins.init(getOKHttpClient())
                .setDebug(false)
                .setConverter(
                    GsonConverter.create(GsonUtil.buildGson())
                )
                .setOnParamAssembly {
                    // Runs for each assembled request, and the lambda must return the param so
                    // RxHttp goes on with it.
                    addHeader(it)
                    it
                }
                .setCache(
                    cacheDirectory,
                    MAX_CACHE,
                    CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE,
                    CACHE_TIME
                )
        }
    }

    fun init(baseUrl: String) {
        // Unlike checkCache, this replaces any earlier configuration.
        BASE_URL = baseUrl
        val cacheDirectory = File(PathUtils.getExternalAppCachePath(), "RxHttpCache")
        RxHttpPlugins.init(getOKHttpClient())
            .setDebug(false)
            .setConverter(
                GsonConverter.create(GsonUtil.buildGson())
            )
            .setOnParamAssembly {
                addHeader(it)
                it
            }
            .setCache(cacheDirectory, MAX_CACHE, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE, CACHE_TIME)
    }

    private fun getOKHttpClient(): OkHttpClient {
        // With level NONE the logging interceptor logs nothing.
        val logForm = HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(BaseInterceptor())
            .addInterceptor(MyRetryAndFollowUpInterceptor())
            .retryOnConnectionFailure(false)
            .addInterceptor(
                HttpLoggingInterceptor().setLevel(
                    logForm
                )
            )
            .build()
    }

    private fun addHeader(param: Param<*>) {
        val deviceId: String? = DeviceIdUtils.generateDeviceId()
        // A null or blank ID is skipped rather than sent as an empty header.
        if (!deviceId.isNullOrBlank()) {
            param.addHeader("deviceId", deviceId)
        }

        val androidId: String? = DeviceIdUtils.generateRawAndroidId()
        if (!androidId.isNullOrBlank()) {
            param.addHeader("androidId", androidId)
        }

        val token = TokenProvider.getTokenProvider().getToken()
        // An Authorization header already on the request is kept, and a blank token adds no
        // header.
        if (token.isNotBlank() && param.getHeader("Authorization") == null) {
            param.addHeader("Authorization", "Bearer $token")
        }

        param.addHeader("channelCode", DeviceIdUtils.getInternalChannelName())
        param.addHeader("version", BuildConfig.BUILD_VERSION_STRING)
        param.addHeader("User-Agent", getUserAgent())
        param.addHeader("appVersion", "android_${BuildConfig.BUILD_VERSION_STRING}_${BuildConfig.BUILD_CODE}")
        param.addHeader("Connection", "close")
    }

    fun getUserAgent(): String {
        // Once set, the cached value is returned, so the lookup and escaping run only on the first
        // call.
        if (mUserAgent != null) {
            return mUserAgent as String
        }
        var userAgent: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                WebSettings.getDefaultUserAgent(Utils.getApp())
            } catch (e: Exception) {
                System.getProperty("http.agent")
            }
        } else {
            System.getProperty("http.agent")
        }
        if( userAgent == null){
            userAgent = "AppVersion"
        }
        // escape control and non-ASCII characters, which are not allowed in header values
        val sb = StringBuffer()
        var i = 0
        val length = userAgent.length
        while (i < length) {
            val c = userAgent[i]
            if (c.code <= 0x1f || c.code >= 0x7f) {
                sb.append(String.format("\\u%04x", c.code))
            } else {
                sb.append(c)
            }
            i++
        }
        mUserAgent = sb.toString()
        // The build code is appended after an underscore, so with build code 123 the result ends
        // in "_123".
        mUserAgent += "_${BuildConfig.BUILD_CODE_INT}"
        return mUserAgent as String
    }

    private var mUserAgent: String? = null

    private fun updateGsonSettings(gson: Gson) {
    }
}
