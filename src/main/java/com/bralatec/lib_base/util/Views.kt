package com.bralatec.lib_base.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity a view's context belongs to, unwrapping context wrappers; null when there is none.
 */
fun Context.scanForActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
