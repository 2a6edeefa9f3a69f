package com.bralatec.module_main.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.constant.NetworkConstants
import com.bralatec.module_main.R
import com.bralatec.module_main.databinding.ActivityWebViewBinding

/**
 * H5 page behind /main/webview: extras "title" and "url" (on the H5 site of the setting, when set).
 * Without a title the page's own title is shown.
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding, BaseViewModel>() {

    private var mTitle: String? = null
    private var mUrl: String? = null

    override fun layoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun initParam() {
        mTitle = intent.getStringExtra("title")
        mUrl = intent.getStringExtra("url")
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarWhite()
        binding.tvTitle.text = mTitle
        binding.ivBack.setOnClickListener { onBackPressed() }
        setupWebPage(binding.webView, binding.progressBar, binding.tvTitle, mTitle.isNullOrEmpty())
        mUrl?.let { binding.webView.loadUrl(NetworkConstants.h5Url(it)) }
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

/**
 * Shared by both web pages: scripts and DOM storage on, http(s) links stay in the page, the bar
 * shows the loading progress, and the page title fills the title when none was given.
 */
@SuppressLint("SetJavaScriptEnabled")
internal fun setupWebPage(webView: WebView, progressBar: ProgressBar, titleView: TextView, takePageTitle: Boolean) {
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val scheme = request.url.scheme
            return scheme != "http" && scheme != "https"
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String?) {
            progressBar.visibility = View.GONE
        }
    }
    webView.webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar.progress = newProgress
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            if (takePageTitle) {
                titleView.text = title
            }
        }
    }
}
