/*
 * Relays changes to an advertised course between screens through one LiveEventBus channel.
 * notifyItemChanged posts the changed course, and observeItemChange attaches a lifecycle-bound
 * observer to the same channel.
 */
package com.bralatec.module_video.ui.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bralatec.lib_base.bean.study.SimpleAdvertiseCourseEntity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Tells the rows showing an advertised course that it changed (liked, in the wish list).
 */
object CourseItemBottomLayoutHelper {

    /**
     * Both methods must use this key with the SimpleAdvertiseCourseEntity type to reach the same
     * channel.
     */
    private const val KEY_ITEM_CHANGED = "evt_course_item_bottom_changed"

    fun notifyItemChanged(course: SimpleAdvertiseCourseEntity) {
        LiveEventBus.get(KEY_ITEM_CHANGED, SimpleAdvertiseCourseEntity::class.java).post(course)
    }

    fun observeItemChange(owner: LifecycleOwner, observer: Observer<SimpleAdvertiseCourseEntity>) {
        LiveEventBus.get(KEY_ITEM_CHANGED, SimpleAdvertiseCourseEntity::class.java).observe(owner, observer)
    }
}
