/*
 * Binds a conversation row that shows a message plus up to three study-target thumbnails, and
 * sends taps on a thumbnail to the supplied callback. convert first sets the text and the avatar
 * image. It then shows or hides the fixed child views of the target container, one per target.
 * Each visible child is tagged with its target, so the shared click listener can read the tapped
 * target back from the view's tag.
 */
package com.bralatec.module_study.activity.qa

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.module_study.R

class StudyTargetImagesItemProvider(private val callback: ConversationCallback) :
    BaseItemProvider<ConversationItemStudyTargets>() {

    override val layoutId: Int get() {
        return R.layout.layout_item_study_qa_target_images
    }

    /**
     * If studyTargets is null or empty, the whole target container is hidden and no child is
     * tagged or given a listener.
     */
    override fun convert(helper: BaseViewHolder, item: ConversationItemStudyTargets) {
        val originalMsg = helper.getView<TextView>(R.id.tv_msg_content)
        val msgContent = helper.getView<ViewGroup>(R.id.layout_msg_target_container)
        originalMsg.text = item.messageContent
        helper.getViewOrNull<ImageView>(R.id.iv_user_avatar)
            ?.setImageResource(R.mipmap.ic_qa_teacher_avatar)

        if (item.studyTargets.isNullOrEmpty()) {
            msgContent.visibility = View.GONE
        } else {
            msgContent.visibility = View.VISIBLE

            // at most three target images are shown
            val itemCount = 3.coerceAtMost(item.studyTargets!!.size)
            // The number of children shown is min(3, targets) and is also capped by how many
            // children the layout holds. For example, with 5 targets only children 0–2 are shown;
            // with 2 targets, children 0 and 1 are shown and child 2 is hidden.
            msgContent.apply {
                val childCount = childCount
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    if (i < itemCount) {
                        val imageView =
                            childAt.findViewWithTag<ImageView>("msg_target_item_image")
                        val studyTarget = item.studyTargets!![i]
                        // The image is looked up by the target's id through the item rather than
                        // taken from the target itself. The same placeholder covers loading, error
                        // and a null source.
                        imageView.load(
                            item.getTargetsImageForId(studyTarget.id),
                            placeHolder = R.mipmap.common_video_placeholder,
                            error = R.mipmap.common_video_placeholder,
                            fallback = R.mipmap.common_video_placeholder
                        )
                        childAt.visibility = View.VISIBLE
                    } else {
                        childAt.visibility = View.GONE
                    }
                }
            }

            // One listener is shared by every child. The tapped target is recovered from the
            // view's tag, not captured per child.
            val clickListener: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Taps under the "questionItemClick" key that come within 1000 ms of the
                    // previous one only show a toast and are not forwarded.
                    if (AntiShakeHelper.newInstance().checkIfTooFast("questionItemClick", 1000)) {
                        ToastUtil.showCenter("点击太快了")
                        return
                    }
                    val studyTargetEntity = v?.tag as? StudyTargetEntity
                    if (studyTargetEntity != null) {
                        // bindingAdapterPosition is read at tap time, so it reflects the row's
                        // current position in the adapter.
                        callback.onQAStudyTargetClick(helper.bindingAdapterPosition, studyTargetEntity)
                    }
                }
            }

            // This pass depends on the visibility set by the loop above. Index i stays below
            // itemCount here, so the list access stays in bounds.
            msgContent.apply {
                val childCount = childCount
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    if (childAt.visibility == View.VISIBLE) {
                        childAt.tag = item.studyTargets!![i]
                        childAt.setOnClickListener(clickListener)
                    }
                }
            }
        }
    }

    override val itemViewType: Int get() {
        return ConversationAdapter.ITEM_TYPE_LEFT_STYLE_STUDY_TARGET
    }
}
