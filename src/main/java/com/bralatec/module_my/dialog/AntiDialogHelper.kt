/*
 * Shows a verification check in an AntiDialog. A web view with JavaScript on loads baseUrl with
 * the mobile, code and scenario added as query parameters, and the page answers through an object
 * registered as "anti". preloadWebView keeps one WebView in mPreloaded for tryShow to take, and
 * tryShow empties that slot so each view serves one dialog. destroyWebView removes the interface
 * and destroys the view. Each answer from the page dismisses the dialog and calls back on the main
 * thread.
 */
package com.bralatec.module_my.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager

/**
 * The man-machine check AntiDialog shows: the verify page at the given address (with the mobile,
 * the code and the scenario) runs in a web view and answers through the "anti" script interface.
 */
object AntiDialogHelper {

    private const val TAG = "AntiDialog"

    private var mPreloaded: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun preloadWebView(context: Context): View? {
        // The view is built on the application context so the kept view holds no activity, and a
        // second call returns the same view.
        val webView = mPreloaded ?: WebView(context.applicationContext).also {
            it.settings.javaScriptEnabled = true
            it.webViewClient = WebViewClient()
        }
        mPreloaded = webView
        return webView
    }

    fun destroyWebView(webView: View?) {
        if (webView is WebView) {
            webView.removeJavascriptInterface("anti")
            webView.destroy()
            if (mPreloaded === webView) {
                mPreloaded = null
            }
        }
    }

    fun tryShow(mobile: String, code: String, scenario: String, baseUrl: String?,
                m: FragmentManager, context: Context, callback: AntiDialog.Callback?) {
        // A null or empty base address reports error code -1 with no message and shows nothing.
        if (baseUrl.isNullOrEmpty()) {
            callback?.onVerifyError(-1, null)
            return
        }
        val webView = (mPreloaded ?: preloadWebView(context)) as WebView
        // Emptying the slot gives the view to this dialog alone, so a later tryShow or preload
        // builds a new one.
        mPreloaded = null
        val dialog = AntiDialog()
        val handler = Handler(Looper.getMainLooper())
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun onResult(passed: Boolean) {
                // Script interface methods are called off the main thread, so the dismiss and the
                // callbacks are posted to the main looper.
                handler.post {
                    dialog.dismissAllowingStateLoss()
                    if (passed) callback?.onVerifyPassed() else callback?.onVerifyFailed()
                }
            }

            @JavascriptInterface
            fun onError(errorCode: Int, errorMsg: String?) {
                handler.post {
                    dialog.dismissAllowingStateLoss()
                    callback?.onVerifyError(errorCode, errorMsg)
                }
            }

            @JavascriptInterface
            fun onCancel() {
                handler.post {
                    dialog.dismissAllowingStateLoss()
                    callback?.onVerifyCancelled()
                }
            }
        }, "anti")
        webView.loadUrl(Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("mobile", mobile)
            .appendQueryParameter("code", code)
            .appendQueryParameter("scenario", scenario)
            .build().toString())
        dialog.setContentView(webView)
        callback?.let { dialog.setCallback(it) }
        dialog.show(m, TAG)
        callback?.onShowingVerifyDialog()
    }
}
