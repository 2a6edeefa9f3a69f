/*
 * Keeps a dialog's host activity in a controlled orientation while the dialog shows, then puts the
 * original back. onCreateView records the activity's requested orientation, preferring a value
 * saved across recreation. onStart then forces portrait when the activity is landscape, or locks
 * the current orientation otherwise. onDestroyView writes the recorded value back. The recorded
 * value is the only state, and onSaveInstanceState stores it so the sequence survives recreation.
 */
package com.bralatec.module_my.dialog.coupon

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

class CouponDialogHelper(private val dialog: DialogFragment) {

    /**
     * 记录弹窗打开前 Activity 的屏幕方向，在 [onDestroyView] 时恢复
     */
    private var mActivityOrientation = CODE_NONE

    fun onCreate(savedInstanceState: Bundle?) {
    }

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        // This is read before onStart changes the activity, so a fresh dialog captures the
        // orientation the activity asked for on its own. After recreation the saved value wins
        // over the activity's current request, which may be one that onStart set.
        val originOrientation = restoreActivityOrientation(savedInstanceState)
        mActivityOrientation = if (originOrientation == CODE_NONE) {
            dialog.requireActivity().requestedOrientation
        } else {
            originOrientation
        }
    }

    fun onStart() {
        val ac = dialog.requireActivity()
        // Landscape is detected from a fixed landscape request or from the display size. For
        // example, 2400x1080 px gives width > height and forces portrait, while 1080x2400 with no
        // landscape request keeps the current orientation locked.
        if (isFixedOrientationLandscape(ac) || screenWidth(ac) > screenHeight(ac)) {
            Log.d(TAG, "onStart 横屏 $mActivityOrientation ${ac.requestedOrientation}")
            ac.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            Log.d(TAG, "onStart 竖屏 $mActivityOrientation ${ac.requestedOrientation}")
            ac.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    fun onDestroyView() {
        // Uses the nullable activity rather than requireActivity, so if the fragment is already
        // detached, nothing is restored and no exception is thrown.
        val activity = dialog.activity
        activity?.run {
            requestedOrientation = mActivityOrientation
        }
    }
    fun onDestroy() {
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Saves the recorded orientation, or CODE_NONE if onCreateView never ran, so
        // restoreActivityOrientation can return it on recreation.
        outState.putInt(RECORD_ACTIVITY_ORIENTATION_KEY, mActivityOrientation)
    }

    private fun restoreActivityOrientation(savedInstanceState: Bundle?): Int {
        // Returns CODE_NONE when there is no bundle or the key is absent, which tells onCreateView
        // to read the activity instead.
        return if (savedInstanceState?.containsKey(RECORD_ACTIVITY_ORIENTATION_KEY) == true) {
            savedInstanceState.getInt(RECORD_ACTIVITY_ORIENTATION_KEY, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        } else {
            CODE_NONE
        }
    }

    companion object {
        private const val TAG = "CouponCommonDialog"
        private const val RECORD_ACTIVITY_ORIENTATION_KEY = "_activity_orientation_"
        /**
         * Sentinel meaning no orientation was saved; it is compared only in onCreateView.
         */
        private const val CODE_NONE = -2

        fun screenWidth(context: Context): Int {
            // Gives the default display's current width in pixels, which follows rotation, so
            // comparing it with screenHeight tells whether the screen is wider than tall.
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return wm.defaultDisplay.width
        }

        fun screenHeight(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return wm.defaultDisplay.height
        }

        @JvmStatic
        fun isFixedOrientationLandscape(activity: Activity) = when (activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE,
            -> true
            else -> false
        }

        @JvmStatic
        fun isFixedOrientationPortrait(activity: Activity) = when (activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
            -> true
            else -> false
        }
    }
}
