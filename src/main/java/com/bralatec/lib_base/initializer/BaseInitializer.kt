/*
 * Registers an androidx.startup Initializer whose result is the ARouter singleton. create runs the
 * superclass setup, then BaseInitializerHelper.init, then ARouter.init. dependencies resolves
 * other initializers by class name at runtime, which Startup runs first; names that cannot be
 * loaded are logged and skipped.
 */
package com.bralatec.lib_base.initializer

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import com.alibaba.android.arouter.launcher.ARouter

class BaseInitializer : AbsInitializer<ARouter>(), Initializer<ARouter> {

    private val depens = arrayListOf(
        "com.hyphenate.easeim.HxInitializer",
        "com.bralatec.module_study.base.StudyInitializer",
        "com.bralatec.module_video.base.VideoInitializer"
    )

    override fun create(context: Context): ARouter {
        super.create(context)

        BaseInitializerHelper.init(context)

        // The cast needs the Application context, and any other Context throws ClassCastException.
        ARouter.init(context as Application)
        return ARouter.getInstance()
    }

    override fun onReinitialize() {

    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        val list = mutableListOf<Class<out Initializer<*>>>()
        depens.forEach {
            try {
                list.add(Class.forName(it) as Class<out Initializer<*>>)
            } catch (e: Exception) {
                Log.d("BaseInitializerHelper", "not found ${it}")
            }
        }

        return list
    }

    companion object {

        var baseInitializerInstance: BaseInitializer? = null
    }
}
