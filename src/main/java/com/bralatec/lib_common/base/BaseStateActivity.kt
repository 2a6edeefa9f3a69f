package com.bralatec.lib_common.base

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_common.R
import com.bralatec.lib_common.utils.LoadSirHelper
import com.kingja.loadsir.callback.Callback

/**
 * A BaseActivity whose content (getLoadingUiRoot(), else the whole layout) can show the loading,
 * empty and error pages; a retry on the error page calls onPageErrorRetryClick().
 */
abstract class BaseStateActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity<V, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        LoadSirHelper.init()
        super.onCreate(savedInstanceState)
    }

    override fun mayLoadingUi(): Boolean {
        return true
    }

    override fun createStateCallback(): Callback.OnReloadListener? {
        return Callback.OnReloadListener { onPageErrorRetryClick() }
    }

    fun View.gone() {
        visibility = View.GONE
    }

    fun View.visible(show: Boolean = true) {
        visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * fullPage true covers the content with the loading page; false shows the loading dialog.
     */
    @JvmOverloads
    open fun showPageLoading(message: String? = null, cancelable: Boolean = false, fullPage: Boolean = true) {
        if (fullPage) {
            LoadSirHelper.showLoading(loadService)
        } else {
            showLoading(message, cancelable)
        }
    }

    open fun showPageContent() {
        dismissLoading()
        LoadSirHelper.showContent(loadService)
    }

    @JvmOverloads
    open fun showPageError(message: String? = null, retryListener: View.OnClickListener? = null) {
        dismissLoading()
        LoadSirHelper.showError(loadService, message, getString(R.string.common_load_sir_retry),
            retryListener ?: View.OnClickListener { onPageErrorRetryClick() })
    }

    /**
     * The empty page with message and icon; a button (buttonText, or "back" when showBackButton)
     * when showButton, and a retry on a tap anywhere when retryOnPageClick.
     */
    @JvmOverloads
    open fun showPageEmpty(message: String? = null, showButton: Boolean = false, @DrawableRes iconRes: Int = 0,
                           retryOnPageClick: Boolean = false, showBackButton: Boolean = false, buttonText: String? = null,
                           hideIcon: Boolean = false, buttonListener: View.OnClickListener? = null,
                           fullPage: Boolean = true, pageClickListener: View.OnClickListener? = null) {
        dismissLoading()
        val text = if (showBackButton) getString(R.string.common_load_sir_back) else buttonText
        val listener = when {
            showBackButton -> View.OnClickListener { finish() }
            showButton -> buttonListener ?: View.OnClickListener { onPageEmptyRetryClick() }
            retryOnPageClick -> pageClickListener ?: View.OnClickListener { onPageEmptyRetryClick() }
            else -> null
        }
        LoadSirHelper.showEmpty(loadService, message, if (showButton || showBackButton) text else null,
            if (hideIcon) android.R.color.transparent else iconRes, listener)
    }

    open fun onPageErrorRetryClick() {}

    open fun onPageEmptyRetryClick() {}

    /** A tap on the error or empty page itself, away from its button. */
    open fun onPageErrorOrEmptyRootViewClick(isErrorPage: Boolean) {}

    /** Whether the floating study assistant may show over this page. */
    open fun shouldShowAssistantView(): Boolean = true
}
