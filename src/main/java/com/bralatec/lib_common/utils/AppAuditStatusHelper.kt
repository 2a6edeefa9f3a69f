package com.bralatec.lib_common.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.bralatec.lib_base.bean.app.AppVersionEntity

/**
 * Whether this build has passed the app store's review: a build newer than the version the server
 * publishes is still under review, and features that must not show during review stay hidden.
 */
object AppAuditStatusHelper {

    private const val KEY_AUDIT_PASSED = "app_audit_passed"

    @JvmStatic
    fun isAuditPassed(): Boolean = SPUtils.getInstance().getBoolean(KEY_AUDIT_PASSED, false)

    @JvmStatic
    fun updateAuditStatus(version: AppVersionEntity) {
        SPUtils.getInstance().put(KEY_AUDIT_PASSED, AppUtils.getAppVersionCode() <= version.douVersion)
    }
}
