package com.bralatec.lib_common.utils

import com.blankj.utilcode.util.AppUtils
import com.bralatec.lib_base.bean.app.AppVersionEntity
import com.bralatec.lib_base.store.SharedPrefs

/**
 * Whether this build has passed the store's review: a build newer than the newest version the
 * server offers is still under review, and paid promotions stay hidden until it has passed.
 */
object AppAuditStatusHelper {

    private const val KEY_AUDIT_PASSED = "app_audit_passed"

    @JvmStatic
    fun isAuditPassed(): Boolean {
        return SharedPrefs.deserializePref(KEY_AUDIT_PASSED, Boolean::class.java, false, false)
    }

    @JvmStatic
    fun updateAuditStatus(version: AppVersionEntity?) {
        if (version == null) {
            return
        }
        val passed = AppUtils.getAppVersionCode() <= version.douVersion
        SharedPrefs.serializePref(KEY_AUDIT_PASSED, passed, Boolean::class.java, false)
    }
}
