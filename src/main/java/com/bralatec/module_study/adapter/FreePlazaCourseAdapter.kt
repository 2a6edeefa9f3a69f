/*
 * Binds free-course cards, each drawn from the first playable course in its wrapper: cover, name,
 * learner count, struck-through original price, a fixed ¥0 price and up to three distinct learner
 * avatars. The avatar slots share the temp field. findUserAvatar appends one new distinct URL per
 * call, so the slots must be filled in index order 0, 1, 2, and temp is cleared around each bind.
 * Whether the extra "more" avatar icon shows depends on the learner count, not on how many avatars
 * were found.
 */
package com.bralatec.module_study.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.FreeCourseEntity
import com.bralatec.lib_base.bean.study.FreeCourseWrapperEntity
import com.bralatec.lib_base.bean.user.UserEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.module_study.R

class FreePlazaCourseAdapter :
    BaseQuickAdapter<FreeCourseWrapperEntity, BaseViewHolder>(
        R.layout.study_adapter_famous_teacher_free_course, null
    ) {
    override fun convert(holder: BaseViewHolder, entity: FreeCourseWrapperEntity) {
        // Overrides the layout width on every bind, e.g. a 1080px screen at density 3 gives 1080 -
        // 210 = 870px.
        holder.itemView.layoutParams.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70f)

        // A wrapper without a playable course throws here.
        val item: FreeCourseEntity = entity.firstPlayableFreeCourse!!

        holder.getView<ImageView>(R.id.ivImage).load(
            item.cover,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )

        // The original price is hidden when it is zero or negative. The shown price is always the
        // literal ¥0, whatever the course data says.
        holder.setText(R.id.tvName, item.name)
            .setText(
                R.id.tvNumber,
                StringUtil.getCommentNum(item.courseStatistic.applyCount) + "人已学"
            )
            .setText(
                R.id.tvOriginalPrice,
                SpanUtil.getStrikethroughText("原价:¥${item.originalPrice.format()}")
            )
            .setGone(R.id.tvOriginalPrice, item.originalPrice <= 0)
            .setText(R.id.tvPrice, SpanUtil.getAbsoluteSizeText("¥0", 12, 0, 1))

        // temp is shared by all binds. Clearing it first means this card only skips duplicates
        // among its own users.
        temp.clear()
        val avatars = item.applyUsers

        val avatar1 = holder.getView<ImageView>(R.id.ivUserAvatar1)
        // Example: users with avatars a, a, b give slot 1 a and slot 2 b, and slot 3 finds nothing
        // new, so its view is hidden.
        val avatar1Url = findUserAvatar(temp, avatars, avatar1Index)
        if (!TextUtils.isEmpty(avatar1Url)) {
            avatar1.visibility = View.VISIBLE
            avatar1.load(
                avatar1Url,
                R.drawable.common_default_avatar,
                R.drawable.common_default_avatar,
                R.drawable.common_default_avatar,
                false
            )
        } else {
            avatar1.visibility = View.GONE
        }

        val avatar2 = holder.getView<ImageView>(R.id.ivUserAvatar2)
        val avatar2Url = findUserAvatar(temp, avatars, avatar2Index)
        if (!TextUtils.isEmpty(avatar2Url)) {
            avatar2.visibility = View.VISIBLE
            avatar2.load(
                avatar2Url,
                R.drawable.common_default_avatar,
                R.drawable.common_default_avatar,
                R.drawable.common_default_avatar,
                false
            )
        } else {
            avatar2.visibility = View.GONE
        }

        val avatar3 = holder.getView<ImageView>(R.id.ivUserAvatar3)
        val avatar3Url = findUserAvatar(temp, avatars, avatar3Index)
        if (!TextUtils.isEmpty(avatar3Url)) {
            avatar3.visibility = View.VISIBLE
            avatar3.load(
                avatar3Url,
                R.drawable.common_default_avatar,
                R.drawable.common_default_avatar,
                R.drawable.common_default_avatar,
                false
            )
        } else {
            avatar3.visibility = View.GONE
        }

        val avatarMore = holder.getView<ImageView>(R.id.ivUserAvatarMore)
        // When the "more" icon is hidden, the count text gets 5dp of left padding so it does not
        // sit flush against the avatars.
        if (item.courseStatistic.applyCount > 3) {
            holder.getView<TextView>(R.id.tvNumber).setPadding(0, 0, 0, 0)
            avatarMore.visibility = View.VISIBLE
        } else {
            avatarMore.visibility = View.GONE
            holder.getView<TextView>(R.id.tvNumber).setPadding(SizeUtils.dp2px(5f), 0, 0, 0)
        }

        temp.clear()
    }

    /**
     * If the slot is already filled, returns its cached URL. Otherwise scans users for the first
     * non-empty avatar not yet in the container, appends it and returns it. Returns null for a
     * null or empty user list, or when no new avatar is left.
     */
    private fun findUserAvatar(
        uniqueAvatarContainer: MutableList<String>, comments: List<UserEntity>?, index: Int
    ): String? {

        if (index < uniqueAvatarContainer.size) {
            return uniqueAvatarContainer[index]
        }

        comments?.takeIf {
            it.isNotEmpty()
        }?.let {

            it.forEach { user ->
                if (!TextUtils.isEmpty(user.avatar) && !uniqueAvatarContainer.contains(user.avatar)) {
                    uniqueAvatarContainer.add(user.avatar!!)
                    return user.avatar
                }
            }
        }

        return null
    }

    /**
     * Scratch list holding the distinct URLs chosen for the card being bound.
     */
    private val temp = ArrayList<String>()
    /**
     * Slot positions in temp for the three avatar views.
     */
    private val avatar1Index = 0
    private val avatar2Index = 1
    private val avatar3Index = 2
}
