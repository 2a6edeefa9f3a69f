/*
 * Binds learner comments on study targets. Each row shows the commenter's avatar and name, a tag
 * combining language level and target name, the comment text, and a card for the target with its
 * cover, name and summary. Every bound row is tagged with an exposure record that wraps the
 * comment item.
 */
package com.bralatec.module_study.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_base.bean.study.StudyTargetCommentEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_common.utils.setExposureTag
import com.bralatec.lib_common.widget.ExpandableTextView
import com.bralatec.module_study.R

class StudyTargetCommentAdapter :
    BaseQuickAdapter<StudyTargetCommentEntity, BaseViewHolder>(R.layout.study_adapter_study_target_comment) {

    init {
        // The user name, comment text, target container and avatar are each registered separately,
        // so the host's child-click listener can tell them apart by view id.
        addChildClickViewIds(R.id.iv_study_target_comment_user_name)
        addChildClickViewIds(R.id.tv_study_target_comment_text)
        addChildClickViewIds(R.id.tv_study_target_container)
        addChildClickViewIds(R.id.iv_study_target_comment_user_avatar)
    }

    override fun convert(holder: BaseViewHolder, item: StudyTargetCommentEntity) {

        // The tag is set on each bind, so a recycled row always carries the record for the comment
        // it is currently showing.
        val exposureEntity = ExposureEntity(115, item)
        holder.itemView.setExposureTag(exposureEntity)

        //头像
        holder.getView<ImageView>(R.id.iv_study_target_comment_user_avatar).load(item.commentUser?.avatar,R.mipmap.common_default_avatar,R.mipmap.common_default_avatar,R.mipmap.common_default_avatar,false)

        //用户名
        holder.getView<TextView>(R.id.iv_study_target_comment_user_name).text = item.commentUser?.name


        //用户语言等级
        val languageLevel = item.commentUser?.languageLevel?.name ?: ""
        // The dash appears only when a level exists. Level "A1" with target "Speaking" gives
        // "A1-Speaking", and an empty level gives just "Speaking". A level with an empty target
        // name still gets the trailing dash, as in "A1-".
        val join = if (!TextUtils.isEmpty(languageLevel)) "-" else ""

        //学习目标名称
        val name = item.studyTarget?.studyTargetName ?: ""

        //评论页签
        holder.getView<TextView>(R.id.tv_study_target_category).text  = languageLevel + join + name

        //-----学习路径信息----
        //封面
        holder.getView<ImageView>(R.id.iv_course_plan_cover).load(item.studyTarget?.image,
            com.bralatec.module_video.R.mipmap.common_video_placeholder
            ,com.bralatec.module_video.R.mipmap.common_video_placeholder
            ,com.bralatec.module_video.R.mipmap.common_video_placeholder
            ,true)

        //评论文字
        holder.getView<ExpandableTextView>(R.id.tv_study_target_comment_text)
            .setText(item.commentContent)

        //学习计划名称
        holder.getView<TextView>(R.id.tv_study_target_name).text = item.studyTarget?.name

        //学习计划简介
        holder.getView<TextView>(R.id.tv_study_target_desc).text = item.studyTarget?.summary
    }




}
