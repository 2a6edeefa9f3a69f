package com.bralatec.module_study.adapter

import android.view.View
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_common.router.RouterStudy
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A list of courses; tapping one opens its detail with the list's source page. For a VIP the
 * price shown is the VIP's (the course is open to members). A page that sets signUpClickListener
 * handles the taps itself.
 */
class CommonCourseListAdapterV2(data: MutableList<CourseEntity>?, private val source: Int) : OrderPrepareCourseAdapter(data) {

    var vip: Boolean = false

    var signUpClickListener: SignUpClickListener? = null

    init {
        setOnItemClickListener { adapter, view, position ->
            val listener = signUpClickListener
            if (listener != null) {
                listener.onCourseItemClick(adapter, view, getItem(position))
            } else {
                RouterStudy.navigateCourseDetailPage(getItem(position).id, source, false)
            }
        }
    }

    interface SignUpClickListener {
        fun onCourseSignupClick(adapter: BaseQuickAdapter<*, *>, view: View, item: CourseEntity?): Boolean

        fun onCourseItemClick(adapter: BaseQuickAdapter<*, *>, view: View, item: CourseEntity?): Boolean
    }
}
