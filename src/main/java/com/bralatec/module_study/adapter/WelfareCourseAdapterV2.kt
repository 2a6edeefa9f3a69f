/*
 * A plain RecyclerView adapter that reports Int.MAX_VALUE rows whenever it has data. It maps each
 * adapter position back into the list with modulo and draws the card with the shared
 * bindWelfareCourse. The data and click callback are plain fields read at bind and tap time.
 * setData sends no notification.
 */
package com.bralatec.module_study.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.module_study.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The daily welfare's free course cards, repeated without end for the list that scrolls by itself;
 * a tap reports the course's own index and the course.
 */
class WelfareCourseAdapterV2 : RecyclerView.Adapter<BaseViewHolder>() {

    private var data: List<CourseEntity>? = null
    private var onItemClick: ((position: Int, course: CourseEntity) -> Unit)? = null

    /**
     * Stores the list reference as given. The view only sees the new data after a notify call or
     * after the adapter is set again.
     */
    fun setData(data: List<CourseEntity>?) {
        this.data = data
    }

    fun setOnItemClickListener(l: ((position: Int, course: CourseEntity) -> Unit)?) {
        onItemClick = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.study_adapter_welfare_course, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val list = data ?: return
        // Modulo wraps the large position into the list: with 3 courses, position 7 binds index 1.
        val index = position % list.size
        bindWelfareCourse(holder, list[index])
        // The callback receives the wrapped index rather than the adapter position. onItemClick is
        // read at tap time, so a listener set after binding still fires.
        holder.itemView.setOnClickListener { onItemClick?.invoke(index, list[index]) }
    }

    /**
     * Both null and empty data give 0 rows, which keeps the modulo in onBindViewHolder from
     * dividing by zero.
     */
    override fun getItemCount(): Int = if (data.isNullOrEmpty()) 0 else Int.MAX_VALUE
}
