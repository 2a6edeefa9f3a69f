package com.bralatec.module_study.helper.h5

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.GsonUtils
import com.bralatec.lib_base.constant.NetworkConstants
import org.json.JSONObject

/**
 * The H5 page's bridge: the page posts JSON messages {action, data, callbackId} to
 * window.nativeBridge.postMessage, and answers go back to window.onNativeCallback(callbackId,
 * result). The message "shareH5" asks to share; every message of a page on the loaded page's site
 * reaches the callback.
 */
class H5Helper(private val webView: WebView, private val callback: JsCallbackInternal) {

    private var origin: String? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun load(url: String) {
        origin = originOf(NetworkConstants.h5Url(url))
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(this, BRIDGE)
        webView.loadUrl(url)
    }

    @JavascriptInterface
    fun postMessage(json: String) {
        val msg = parse(json) ?: return
        webView.post {
            if (origin != null && originOf(webView.url) == origin) {
                dispatch(msg)
            }
        }
    }

    private fun originOf(url: String?): String? {
        val u = Uri.parse(url ?: return null)
        return "${u.scheme}://${u.authority}"
    }

    fun dispatch(msg: JsMessage) {
        if (msg.action == ACTION_SHARE) {
            callback.onShareH5Click(msg.data ?: "")
        }
        callback.onReceiveJsMessage(msg)
    }

    /** Answers the page's message; null answers an empty object. */
    fun callbackToJs(callbackId: String?, result: Any?) {
        if (callbackId.isNullOrEmpty()) {
            return
        }
        val data = if (result == null) "{}" else GsonUtils.toJson(result)
        webView.evaluateJavascript("window.onNativeCallback && window.onNativeCallback('$callbackId', $data)", null)
    }

    companion object {
        const val BRIDGE = "nativeBridge"
        const val ACTION_SHARE = "shareH5"

        /** Null for text that is not a message. */
        fun parse(json: String): JsMessage? = try {
            val o = JSONObject(json)
            JsMessage(o.optString("action", null), o.opt("data")?.toString(), o.optString("callbackId", null))
        } catch (e: Exception) {
            null
        }
    }
}
