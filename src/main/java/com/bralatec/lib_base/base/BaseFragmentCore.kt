package com.bralatec.lib_base.base

import androidx.fragment.app.Fragment

object BaseFragmentCore {
    /**
     * Added, not being removed, with a view and a live activity.
     */
    @JvmStatic
    fun isUiActive(fragment: Fragment?): Boolean {
        if (fragment == null || !fragment.isAdded || fragment.isRemoving || fragment.isDetached || fragment.view == null) {
            return false
        }
        val activity = fragment.activity ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }
}
