/*
 * Shows comment entries (avatar, name, text) as a list that seems endless. Once data holds at
 * least one entry, the adapter reports Int.MAX_VALUE rows, and getDataForPos maps each row back
 * onto the list by modulo. Assigning data redraws every row. A row click hands the shared course
 * and the raw row position to the listener, but only after both course and a listener are set.
 */
package com.bralatec.module_study.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralatec.lib_base.bean.study.CourseCommentEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R

class CourseNewsAdapter : RecyclerView.Adapter<CourseNewsAdapter.ViewHolder>() {

    var course: CourseEntity? = null

    /**
     * Null and empty lists both give zero rows, so the list shows nothing until at least one
     * comment arrives.
     */
    var data: List<CourseCommentEntity>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var mOnItemClickListener: ((CourseEntity, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.study_adapter_course_news, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var newsBean: CourseCommentEntity? = getDataForPos(position)

        holder.ivAvatar.load(
            newsBean?.avatar,
            com.bralatec.lib_common.R.mipmap.common_default_avatar,
            com.bralatec.lib_common.R.mipmap.common_default_avatar,
            com.bralatec.lib_common.R.mipmap.common_default_avatar,
            true
        )

        // The listener gets the raw position, which can be far beyond data.size, so a caller
        // wanting the comment must reduce it modulo the list size. A click does nothing while
        // course is null.
        holder.itemView.setOnClickListener {
            course?.let {
                mOnItemClickListener?.invoke(
                    it,
                    position
                )
            }
        }

        holder.tvName.text = newsBean?.userName
        holder.tvContent.text = newsBean?.content
    }

    fun setOnItemClickListener(l: ((CourseEntity, Int) -> Unit)?) {
        mOnItemClickListener = l
    }

    /**
     * Wraps any position onto the list, e.g. with 3 comments position 7 gives index 7 % 3 = 1.
     * Returns null when data is null or empty.
     */
    private fun getDataForPos(pos: Int): CourseCommentEntity? {
        data?.takeIf {
            it.isNotEmpty()
        }?.let {
            return it[pos % it.size]
        }

        return null
    }

    /**
     * Null or empty data gives 0 rows, so onBindViewHolder never runs on an empty list.
     */
    override fun getItemCount(): Int {
        return data?.takeIf {
            it.isNotEmpty()
        }?.let {
            /**
             * 虚拟个无限大的数
             */
            Int.MAX_VALUE
        } ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
    }
}
