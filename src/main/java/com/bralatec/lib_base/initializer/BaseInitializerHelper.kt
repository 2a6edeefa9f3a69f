package com.bralatec.lib_base.initializer

import android.app.Application
import android.content.Context

import com.blankj.utilcode.util.Utils

/**
 * The shared setup BaseInitializer runs before ARouter: utilities that need the Application.
 */
object BaseInitializerHelper {

    @JvmStatic
    fun init(context: Context) {
        val app = context.applicationContext as Application
        Utils.init(app)
    }
}
