/*
 * Lists the courses in a target stage, with cover, name, lesson count, learner count, prices, an
 * applied badge and a horizontally scrolling strip of comments. Each row holds its own nested
 * CourseNewsAdapter, which is created the first time that view is bound and reused after that.
 * Clicks on nested comments are forwarded through the listener set by setOnCommentClickListener.
 * The helper methods return the courses whose isApply flag is false.
 */
package com.bralatec.module_study.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.CourseCommentEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.module_study.R
import com.bralatec.module_study.view.AutoScrollLinearLayoutManager
import com.bralatec.module_study.view.CourseNewsRecyclerView

class TargetStageCourseAdapter : BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.study_adapter_target_stage_course) {

    init {
        addChildClickViewIds(R.id.ivVoice)
        addChildClickViewIds(R.id.tvDetails)
        addChildClickViewIds(R.id.ivSelect)
    }

    override fun convert(holder: BaseViewHolder, item: CourseEntity) {
        holder.getView<ImageView>(R.id.ivImage).load(item.cover,R.mipmap.common_video_placeholder,R.mipmap.common_video_placeholder,R.mipmap.common_video_placeholder,false)
        holder.setText(R.id.tvName,item.name)
            .setText(R.id.tvHour,"${item.courseStatistic.periodCount}课时")
            .setText(R.id.tvNumber,"${StringUtil.getCommentNum(item.courseStatistic.applyCount)}人已学")
            .setText(R.id.tvOriginalPrice,SpanUtil.getStrikethroughText("原价:¥${item.originalPrice.format()}"))
            .setGone(R.id.tvOriginalPrice,item.originalPrice<=item.price)
            .setGone(R.id.divider,holder.bindingAdapterPosition == itemCount -1)
        // setVisible hides the badge but keeps its space in the layout.
        holder.setVisible(R.id.ivApply,item.isApply)
        holder.setText(R.id.tvPrice, SpanUtil.getAbsoluteSizeText("¥${item.price.format()}",12,0,1))
        convertCourseNews(holder.getView(R.id.rvNews), item, item.comments)
    }


    private fun convertCourseNews(rvNes:CourseNewsRecyclerView, course: CourseEntity, commons:List<CourseCommentEntity>){
        // A recycled row keeps its nested adapter and layout manager, so they are created only
        // once for each view.
        if (rvNes.adapter == null){
            rvNes.layoutManager = AutoScrollLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
            rvNes.adapter = CourseNewsAdapter().apply {
                // The click callback reads mOnCommentClickListener when the click happens, so a
                // listener set after the rows are bound still receives the clicks.
                setOnItemClickListener { courseEntity, _ ->
                    mOnCommentClickListener?.invoke(courseEntity)
                }
            }
        }
        val adapter = rvNes.adapter as CourseNewsAdapter
        // Replaces the nested data on every bind, so a recycled row never shows the previous
        // course's comments.
        adapter.data = commons
        adapter.course = course
    }

    fun getUnBuyCourseIds(): MutableList<String> {
        // Returns the ids of the courses whose isApply is false, keeping the order of the list.
        return data.filter { !it.isApply }.map { it.id }.toMutableList()
    }

    fun getUnBuyCourses(): ArrayList<CourseEntity> {
        // Returns a new ArrayList, so changes the caller makes to it do not alter the adapter's
        // data list.
        return ArrayList(data.filter { !it.isApply }.toMutableList())
    }

    private var mOnCommentClickListener:((CourseEntity) ->Unit)? = null
    /**
     * Passing null removes the forwarding, and nested comment clicks then do nothing.
     */
    fun setOnCommentClickListener(l:((CourseEntity) ->Unit)?){
        mOnCommentClickListener = l
    }
}
