/*
 * A screen that inflates the English corner layout and only adjusts the status bar, so all of its
 * content comes from the layout.
 */
package com.bralatec.module_im.ui.activity

import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.hyphenate.easeim.R
import com.hyphenate.easeim.databinding.ImActivityEnglishCornerBinding
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.util.StatusBarUtil

class EnglishCornerActivity : BaseActivity<ImActivityEnglishCornerBinding, BaseViewModel>() {

    override fun layoutId() = R.layout.im_activity_english_corner

    override fun initView(savedInstanceState: Bundle?) {
        // The bar is made transparent first, and its text colour is then set on the window.
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, false)
    }

}
