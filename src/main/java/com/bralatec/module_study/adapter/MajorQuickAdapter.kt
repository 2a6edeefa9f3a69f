/*
 * Lists course categories. Each row shows the category's title image and a nested vertical list of
 * its courses, and tapping a nested course opens its detail page. btnMore is registered as a child
 * click view.
 */
package com.bralatec.module_study.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.CategoryCourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.module_study.R

class MajorQuickAdapter :
    BaseQuickAdapter<CategoryCourseEntity, BaseViewHolder>(
        R.layout.study_adapter_major_quick,
        null
    ) {

    init {
        addChildClickViewIds(R.id.btnMore)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryCourseEntity) {
        holder.getView<ImageView>(R.id.ivClassifyName).load(item.txtImage)
        val recyclerView = holder.getView<RecyclerView>(R.id.rvCourse)
        // The nested adapter is created once per row view and reused after recycling, so later
        // binds only swap its data.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = MajorQuickCourseAdapter()
        }
        val adapter = recyclerView.adapter as MajorQuickCourseAdapter
        if (item.courseList != null) {
            adapter.setNewInstance(item.courseList)
        } else {
            adapter.setNewInstance(null)
        }
        adapter.notifyDataSetChanged()
        // The listener is set again on each bind, so it targets the current nested adapter. The
        // route gets the course id and the fixed values 57 and true.
        adapter.setOnItemClickListener { _, _, position ->
            RouterStudy.navigateCourseDetailPage(
                adapter.getItem(position).id,
                57,
                true
            )
        }
    }
}
