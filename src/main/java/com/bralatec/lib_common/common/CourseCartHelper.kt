/*
 * Loads the course cart and reports it twice: once with whether the count-down cart dialog should
 * show, once as red-hint state. The "shown today" day and the per-key "clicked" flags are kept in
 * the "course_cart" preferences.
 */
package com.bralatec.lib_common.common

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.study.CourseCartWrapperEntity
import com.bralatec.lib_base.event.entity.CourseCartEventObj
import com.rxjava.rxlife.RxLife
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The course cart hints: the count-down cart dialog (at most once a day, on start or when
 * switching away from the study tab) and the red hints ("cart_red_tab", "cart_red_top", ...) that
 * show while the cart holds courses not yet looked at.
 */
class CourseCartHelper {

    /**
     * start calls both methods in order, on the main thread.
     */
    interface CourseCartCallback {
        fun onCourseCartLoaded(cartVal: CourseCartWrapperEntity, shouldShownDownCartDialogOnStart: Boolean)

        fun onCourseCartRedHintLoaded(courseCartEventObj: CourseCartEventObj)
    }

    companion object {
        private const val PREFS = "course_cart"
        private const val KEY_DIALOG_SHOWN_DAY = "down_cart_dialog_day"
        /**
         * A hint key is appended, so "cart_red_tab" is stored as "red_hint_clicked_cart_red_tab".
         */
        private const val KEY_RED_HINT_CLICKED = "red_hint_clicked_"

        /**
         * Locale.US keeps the digits plain, so strings saved on different days compare reliably.
         */
        private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

        private fun prefs(): SPUtils = SPUtils.getInstance(PREFS)

        @JvmStatic
        fun shouldShownDownCartOnSwitchOutFromStudy(): Boolean {
            // An empty default means the dialog was never shown, so this is true. After
            // countDownCartDialogShown it is false until the date string changes.
            return today() != prefs().getString(KEY_DIALOG_SHOWN_DAY, "")
        }

        @JvmStatic
        fun countDownCartDialogShown() {
            prefs().put(KEY_DIALOG_SHOWN_DAY, today())
        }

        @JvmStatic
        fun markCartRedHintShownAndClicked(key: String) {
            // Nothing here clears this flag, so a marked hint stays hidden.
            prefs().put(KEY_RED_HINT_CLICKED + key, true)
        }

        fun isCartRedHintRequireToShow(key: String): Boolean {
            return !prefs().getBoolean(KEY_RED_HINT_CLICKED + key, false)
        }
    }

    /**
     * RxLife.toMain delivers results on the main thread and ties the request to owner. Errors are
     * dropped, so on failure neither callback runs.
     */
    fun start(owner: LifecycleOwner, callback: CourseCartCallback) {
        Injection.getDataRepository().getCourseCart()
            .to(RxLife.toMain(owner))
            .subscribe({ cart ->
                val courses = cart.courseEntityList
                // The dialog is offered only when the cart holds courses and it has not been shown
                // today.
                callback.onCourseCartLoaded(cart, !courses.isNullOrEmpty() && shouldShownDownCartOnSwitchOutFromStudy())

                val event = CourseCartEventObj()
                event.cartCourseEntities = courses
                // A null list counts as 0, which makes both hint flags false below.
                event.cartCourseCount = courses?.size ?: 0
                event.initialCourseCartStatus = CourseCartEventObj.InitialCourseCartStatus().apply {
                    tabRequireToShow = event.cartCourseCount > 0 && isCartRedHintRequireToShow("cart_red_tab")
                    topRequireToShow = event.cartCourseCount > 0 && isCartRedHintRequireToShow("cart_red_top")
                }
                callback.onCourseCartRedHintLoaded(event)
            }, {})
    }
}
