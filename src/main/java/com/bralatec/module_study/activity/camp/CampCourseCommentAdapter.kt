/*
 * Binds each course comment row: the commenter's name and text go to their TextViews, and the
 * avatar is loaded through the load extension.
 */
package com.bralatec.module_study.activity.camp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bralatec.lib_base.bean.study.CourseCommentEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.ListItemOralCampCourseCommentBinding

class CampCourseCommentAdapter : BaseQuickAdapter<CourseCommentEntity, BaseDataBindingHolder<ListItemOralCampCourseCommentBinding>>(
    R.layout.list_item_oral_camp_course_comment
) {
    override fun convert(holder: BaseDataBindingHolder<ListItemOralCampCourseCommentBinding>, item: CourseCommentEntity) {
        // holder.dataBinding!! throws if the holder carries no binding.
        holder.dataBinding!!.apply {
            tvCommentUsername.text = item.userName
            // The same default avatar resource fills all three drawable arguments.
            ivCommentUserAvatar.load(
                item.avatar,
                R.mipmap.common_default_avatar,
                R.mipmap.common_default_avatar,
                R.mipmap.common_default_avatar,
                false
            )
            tvCommentContent.text = item.content
        }
    }
}
