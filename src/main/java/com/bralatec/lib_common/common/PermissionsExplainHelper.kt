/*
 * Shows a permission explanation dialog on the top FragmentActivity after a 500 ms delay and hides
 * it on request, acting as the proxy that PermissionsExplainExternalHelper calls into. Both show
 * and hide first drop every pending callback on the main-thread handler. As a result, a hide
 * within the delay cancels the pending show, and repeated shows keep only the newest text.
 */
package com.bralatec.lib_common.common

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.extra.PermissionsExplainExternalHelper
import com.extra.PermissionsExplainImpl
import com.bralatec.lib_base.logger.LogUtils

object PermissionsExplainHelper : PermissionsExplainImpl {

    /**
     * Registration runs on first access to this object, so the proxy is set only once some code
     * touches PermissionsExplainHelper.
     */
    init {
        PermissionsExplainExternalHelper.getInstance().setProxy(this)
    }

    private const val THREAD_TAG = "PermissionsExplainHelper"
    private val mHandler = Handler(Looper.getMainLooper())
    private var mPermissionsExplainDialog: PermissionsExplainDialog? = null

    @JvmStatic
    fun showExplainDelayed(explain: String) {
        showDelayed(explain)
    }

    @JvmStatic
    fun hideExplain() {
        hide()
    }

    override fun showDelayed(explain: String) {
        LogUtils.e(THREAD_TAG, "准备显示说明弹窗")

        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            showDialog(explain)
        }, 500)
    }

    override fun hide() {
        mHandler.removeCallbacksAndMessages(null)
        dismiss()
    }

    private fun showDialog(explain: String) {
        LogUtils.e(THREAD_TAG, "显示说明弹窗")
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        if (topActivity != null && topActivity is FragmentActivity) {
            mPermissionsExplainDialog = PermissionsExplainDialog.newInstance(explain)
            mPermissionsExplainDialog?.show(topActivity.supportFragmentManager, "PermissionsExplainDialog")
        }
    }

    /**
     * Only the most recently created dialog is held. It is dismissed with state loss allowed, so
     * hiding still works after the activity has saved its state.
     */
    private fun dismiss() {
        LogUtils.e(THREAD_TAG, "隐藏说明弹窗")
        if (mPermissionsExplainDialog != null) {
            mPermissionsExplainDialog!!.dismissAllowingStateLoss()
            mPermissionsExplainDialog = null
        }
    }

}
