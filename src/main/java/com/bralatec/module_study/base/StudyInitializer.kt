/*
 * A startup initializer for this module that runs the base class's create and returns 0 as its
 * value. It declares no dependencies and does nothing on reinitialization.
 */
package com.bralatec.module_study.base

import android.content.Context

import androidx.startup.Initializer

import com.bralatec.lib_base.initializer.AbsInitializer

class StudyInitializer : AbsInitializer<Int>() {

    override fun create(context: Context): Int {
        super.create(context)
        return 0
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun onReinitialize() {
    }
}
