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

/**
 * A recommended course's latest comments, repeated without end for the flipping list (a tap goes
 * to the strip holding it, which opens the course on its comments).
 */
class CourseNewsAdapterV2 : RecyclerView.Adapter<CourseNewsAdapterV2.ViewHolder>() {

    private var course: CourseEntity? = null
    private var data: List<CourseCommentEntity?>? = null

    fun setCourse(course: CourseEntity?) {
        this.course = course
    }

    fun setData(data: List<CourseCommentEntity?>?) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.study_adapter_course_news, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = data!![position % data!!.size] ?: return
        holder.ivAvatar.load(comment.avatar, R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, true)
        holder.tvName.text = comment.userName
        holder.tvContent.text = comment.content
    }

    override fun getItemCount(): Int = if (data.isNullOrEmpty()) 0 else Int.MAX_VALUE

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
    }
}
