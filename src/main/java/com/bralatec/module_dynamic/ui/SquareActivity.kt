/*
 * Shows the square feed on a page of its own: a back arrow that finishes the activity above one
 * SquareFragment with no arguments.
 */
package com.bralatec.module_dynamic.ui

import android.os.Bundle
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.module_dynamic.vm.DynamicViewModel
import com.bralatec.module_publish.R
import com.bralatec.module_publish.databinding.DynamicActivitySquareBinding

/**
 * The square on a page of its own (/dynamic/square-activity), as the messages tab opens it.
 */
class SquareActivity : BaseActivity<DynamicActivitySquareBinding, DynamicViewModel>() {

    override fun layoutId(): Int = R.layout.dynamic_activity_square

    override fun initView(savedInstanceState: Bundle?) {
        binding.root.findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        // Skipped after recreation, when the fragment manager restores the fragment it holds;
        // adding again would stack a second feed.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, SquareFragment()).commitNow()
        }
    }
}
