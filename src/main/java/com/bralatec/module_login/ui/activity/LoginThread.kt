package com.bralatec.module_login.ui.activity

import android.os.Bundle

/**
 * The login thread is the chain of screens from login to the main screen. Each step hands the
 * arguments of the step before it on, wrapped under one key so they don't mix with its own.
 */
object LoginThread {

    const val KEY_LAST_STEP_ARGS = "_login_thread_last_step_args_"

    @JvmStatic
    fun buildBundleWrapper(lastStepArgs: Bundle): Bundle {
        val bundle = Bundle()
        bundle.putBundle(KEY_LAST_STEP_ARGS, Bundle(lastStepArgs))
        return bundle
    }
}
