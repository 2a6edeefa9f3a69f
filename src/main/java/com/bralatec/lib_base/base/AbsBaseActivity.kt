package com.bralatec.lib_base.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils

abstract class AbsBaseActivity : AppCompatActivity() {

    val context: Context
        get() = this

    open fun isUiActive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    open fun getLifecycleOwner(): LifecycleOwner? {
        return if (isUiActive()) this else null
    }

    /**
     * A floating page keeps its views on destroy (they may still be shown elsewhere).
     */
    protected open fun isPageFloatingEnable(): Boolean {
        return false
    }

    /**
     * false drops the saved fragment state, so fragments are created afresh on recreation.
     */
    protected open fun saveFragmentState(): Boolean {
        return true
    }

    fun getResString(@StringRes id: Int): String {
        return resources.getString(id)
    }

    fun getResColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(this, id)
    }

    fun startActivitySimple(clazz: Class<out Activity>) {
        startActivity(Intent(this, clazz))
    }

    companion object {
        @JvmStatic
        fun findFirstTopActivity(): Activity? {
            return ActivityUtils.getActivityList().firstOrNull { !it.isFinishing && !it.isDestroyed }
        }

        @JvmStatic
        fun getActivityIntent(context: Context, action: String?, extras: Bundle?, clazz: Class<out Activity>): Intent {
            val intent = Intent(context, clazz)
            if (action != null) {
                intent.action = action
            }
            if (extras != null) {
                intent.putExtras(extras)
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }
}
