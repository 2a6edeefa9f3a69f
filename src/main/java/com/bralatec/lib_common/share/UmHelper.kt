package com.bralatec.lib_common.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bralatec.lib_base.util.DeviceIdUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.UMShareAPI

/**
 * UMeng statistics and share SDK: started once after the terms are agreed, and handed the
 * activity results that third-party share and auth answers come back with.
 */
object UmHelper {

    private const val UM_APP_KEY = "flo_app"

    @JvmStatic
    fun isSdkInitialized(): Boolean {
        return UMConfigure.getInitStatus()
    }

    @JvmStatic
    fun initSdk(context: Context) {
        UMConfigure.init(context, UM_APP_KEY, DeviceIdUtils.getInternalChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    @JvmStatic
    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }
}
