package com.bralatec.module_main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bralatec.lib_base.util.ToastUtil

/**
 * Warns when the device runs low on storage, since downloads and caches would start failing.
 */
class LowStorageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_DEVICE_STORAGE_LOW == intent.action) {
            ToastUtil.showCenter("手机存储空间不足，请清理后再使用")
        }
    }
}
