package com.bralatec.lib_base.base

import androidx.databinding.ViewDataBinding

/**
 * A BaseActivity of a paged list: page is the number of the page loaded last.
 */
abstract class BasePageActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity<V, VM>() {
    var page: Int = 0
}
