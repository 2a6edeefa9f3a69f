package com.bralatec.lib_common.utils.permisson

import com.blankj.utilcode.util.PermissionUtils
import com.bralatec.lib_common.common.PermissionsExplainHelper

/**
 * Asks for a set of runtime permissions, telling the user why first, and reports whether all of
 * them were granted.
 */
class PermissionRequester {

    interface PermissionCallback {
        fun onAllGranted()

        fun onNotAllGranted()
    }

    private val permissions = mutableListOf<String>()
    private var callback: PermissionCallback? = null

    fun addPermission(permission: String) {
        if (permission !in permissions) {
            permissions.add(permission)
        }
    }

    fun setCallback(callback: PermissionCallback) {
        this.callback = callback
    }

    fun startCheck(explain: String) {
        PermissionUtils.permission(*permissions.toTypedArray())
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    callback?.onAllGranted()
                }

                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                    callback?.onNotAllGranted()
                }
            })
            .explain { _, _, shouldRequest ->
                PermissionsExplainHelper.showExplainDelayed(explain)
                shouldRequest.start(true)
            }
            .request()
    }
}
