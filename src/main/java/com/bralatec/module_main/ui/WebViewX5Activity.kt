/*
 * Reads the extras once in initParam; initView then sets up the status bar and title panel, hands
 * the web view to setupWebPage and loads the url. Back walks the page history before it closes the
 * screen, and the web view is destroyed before the activity is.
 */
package com.bralatec.module_main.ui

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.module_main.R
import com.bralatec.module_main.databinding.ActivityWebViewX5Binding

/**
 * H5 page on the X5 browser core behind /main/webview_x5: the extras of /main/webview plus
 * "hide_title" and "transparent_status_bar".
 */
class WebViewX5Activity : BaseActivity<ActivityWebViewX5Binding, BaseViewModel>() {

    private var mTitle: String? = null
    private var mUrl: String? = null
    /**
     * Both flags are false when their extra is absent, so the default is a shown title panel on a
     * white status bar.
     */
    private var mHideTitle = false
    private var mTransparentStatusBar = false

    override fun layoutId(): Int {
        return R.layout.activity_web_view_x5
    }

    override fun initParam() {
        mTitle = intent.getStringExtra("title")
        mUrl = intent.getStringExtra("url")
        mHideTitle = intent.getBooleanExtra("hide_title", false)
        mTransparentStatusBar = intent.getBooleanExtra("transparent_status_bar", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A transparent status bar lets the page draw under it; otherwise the bar is white.
        if (mTransparentStatusBar) {
            BarUtils.transparentStatusBar(this)
        } else {
            setStatusBarWhite()
        }
        // Hiding the panel also hides the back arrow, but the back key still goes through
        // onBackPressed.
        binding.panelTitle.visibility = if (mHideTitle) View.GONE else View.VISIBLE
        binding.tvTitle.text = mTitle
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The page's own title replaces the title only when the title extra is missing or empty.
        setupWebPage(binding.webView, binding.progressBar, binding.tvTitle, mTitle.isNullOrEmpty())
        // The url is loaded as given, not passed through NetworkConstants.h5Url as on
        // /main/webview; without a url extra nothing is loaded.
        mUrl?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
