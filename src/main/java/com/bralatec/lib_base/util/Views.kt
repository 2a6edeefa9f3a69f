package com.bralatec.lib_base.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity a context belongs to, through its wrappers; null when there is none.
 */
fun Context?.scanForActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
