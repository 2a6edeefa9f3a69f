/*
 * The fragment version of the state pages. The loading, content, error and empty pages go to
 * LoadSirHelper through the base fragment's loadService. Pages that are not full-page, and
 * dismissals, go to the host activity only when it is a BaseActivity. Retry and empty taps go to
 * the two open hooks at the bottom, which subclasses override.
 */
package com.bralatec.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_common.R
import com.bralatec.lib_common.utils.LoadSirHelper
import com.kingja.loadsir.callback.Callback

/**
 * The fragment side of BaseStateActivity.
 */
abstract class BaseStateFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment<V, VM>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs before super.onCreateView, so LoadSirHelper is set up before any view work the
        // base fragment does in that call.
        LoadSirHelper.init()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun mayLoadingUi(): Boolean {
        // Always true, so every subclass opts in to the state pages.
        return true
    }

    override fun createStateCallback(): Callback.OnReloadListener? {
        // A reload from a state page goes to the same hook as the error page's retry button.
        return Callback.OnReloadListener { onPageErrorRetryClick() }
    }

    /**
     * The list that scrolls in this page, for hosts that scroll it to the top.
     */
    open fun getScrollingRecyclerView(): RecyclerView? {
        // Null by default, meaning there is no list to scroll.
        return null
    }

    @JvmOverloads
    open fun showPageLoading(message: String? = null, cancelable: Boolean = false, fullPage: Boolean = true) {
        // A page that is not full-page needs a BaseActivity host. Under any other activity, or
        // once detached, nothing is shown.
        if (fullPage) {
            LoadSirHelper.showLoading(loadService)
        } else {
            (activity as? BaseActivity<*, *>)?.showLoading(message, cancelable)
        }
    }

    open fun showPageContent() {
        (activity as? BaseActivity<*, *>)?.dismissLoading()
        // The activity's loading dialog is dismissed first, so both kinds of loading end when the
        // content shows.
        LoadSirHelper.showContent(loadService)
    }

    @JvmOverloads
    open fun showPageError(message: String? = null, retryListener: View.OnClickListener? = null) {
        (activity as? BaseActivity<*, *>)?.dismissLoading()
        // With no retryListener, the retry button falls back to onPageErrorRetryClick.
        LoadSirHelper.showError(loadService, message, getString(R.string.common_load_sir_retry),
            retryListener ?: View.OnClickListener { onPageErrorRetryClick() })
    }

    @JvmOverloads
    open fun showPageEmpty(message: String? = null, showButton: Boolean = false, @DrawableRes iconRes: Int = 0,
                           retryOnPageClick: Boolean = false, showBackButton: Boolean = false, buttonText: String? = null,
                           hideIcon: Boolean = false, buttonListener: View.OnClickListener? = null,
                           fullPage: Boolean = true, pageClickListener: View.OnClickListener? = null) {
        // The back label replaces buttonText whenever showBackButton is set, even when buttonText
        // is given.
        val text = if (showBackButton) getString(R.string.common_load_sir_back) else buttonText
        // The first matching case wins: back, then button, then page tap. For example, showButton
        // together with retryOnPageClick uses buttonListener, or onPageEmptyRetryClick if that is
        // null, and ignores pageClickListener.
        val listener = when {
            // This finishes the host activity, not just this fragment.
            showBackButton -> View.OnClickListener { activity?.finish() }
            showButton -> buttonListener ?: View.OnClickListener { onPageEmptyRetryClick() }
            retryOnPageClick -> pageClickListener ?: View.OnClickListener { onPageEmptyRetryClick() }
            else -> null
        }
        // No label is passed unless a button was asked for. hideIcon swaps the icon for the
        // transparent colour resource.
        LoadSirHelper.showEmpty(loadService, message, if (showButton || showBackButton) text else null,
            if (hideIcon) android.R.color.transparent else iconRes, listener)
    }

    open fun onPageErrorRetryClick() {}

    open fun onPageEmptyRetryClick() {}
}
