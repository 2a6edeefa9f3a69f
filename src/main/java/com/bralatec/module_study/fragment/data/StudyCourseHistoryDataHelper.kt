package com.bralatec.module_study.fragment.data

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.module_study.adapter.CommonCourseListAdapterV2

/**
 * A list of courses (studying or looked at); tapping one opens its detail.
 */
class StudyCourseHistoryDataHelper {
    private val adapter = CommonCourseListAdapterV2(null, 49)

    fun init(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    /** replace drops the rows shown before. */
    fun appendHistoryCourseItems(items: List<CourseEntity>?, replace: Boolean) {
        if (replace) {
            adapter.setList(items)
        } else if (!items.isNullOrEmpty()) {
            adapter.addData(items)
        }
    }
}
