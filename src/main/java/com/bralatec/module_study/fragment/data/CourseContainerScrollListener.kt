/*
 * Reports which list items were on screen each time a RecyclerView comes to rest. It first finds
 * the activity behind the view's context and does nothing if that activity is missing, finishing
 * or destroyed.
 */
package com.bralatec.module_study.fragment.data

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.util.scanForActivity
import com.bralatec.lib_common.utils.collectExposure
import com.bralatec.module_study.helper.StudyStaticsHelper

class CourseContainerScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val activity = recyclerView.context?.scanForActivity()
        if (activity != null && activity.isDestroyed.not() && activity.isFinishing.not()) {
            // Exposure is collected only on the idle state, so each scroll gives one batch of
            // exposed views rather than one per drag or fling step.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val exposureViews = recyclerView.collectExposure()
                StudyStaticsHelper.trackExposeForViews(exposureViews)
            }
        }
    }
}
