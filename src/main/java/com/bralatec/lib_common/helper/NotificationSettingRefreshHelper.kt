package com.bralatec.lib_common.helper

import com.blankj.utilcode.util.SPUtils
import com.bralatec.lib_base.bean.settings.NotificationSettingsEntity
import com.bralatec.lib_base.util.JsonUtil

private const val SP_NAME = "notification_settings"
private const val KEY_SETTINGS = "settings"
private const val KEY_OFFLINE_PUSH = "offline_push"

/**
 * Keeps the last notification settings the server confirmed.
 */
fun saveNotificationSettings(settings: NotificationSettingsEntity?) {
    SPUtils.getInstance(SP_NAME).put(KEY_SETTINGS, if (settings == null) "" else JsonUtil.toJson(settings))
}

/**
 * Offline push (messages while the app is closed) follows the one-to-one chat switch.
 */
fun enableOfflinePush() {
    SPUtils.getInstance(SP_NAME).put(KEY_OFFLINE_PUSH, true)
}

fun disableOfflinePush() {
    SPUtils.getInstance(SP_NAME).put(KEY_OFFLINE_PUSH, false)
}
