/*
 * Shows free courses as a horizontal list of rows, each holding one course and an optional second
 * one, and reports clicks through a Callback. convert sizes each row and fills each course half
 * through populateSingleCourse, which uses findUserAvatar and the shared temp list to show up to
 * three distinct learner avatars. Each half is tagged with its row position and course, so the
 * single onClick can forward both to the callback. One countdownManager is handed to every view
 * holder; it is started when the adapter attaches to a RecyclerView and cancelled when it
 * detaches. The find methods map a course id or a category tab to row positions.
 */
package com.bralatec.module_study.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.common.Tuple3
import com.bralatec.lib_base.bean.study.FreeCourseEntity
import com.bralatec.lib_base.bean.user.UserEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.ui.viewholder.BindingViewHolder
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.widget.recyclerview.LifeBaseQuickAdapter
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyAdapterFamousTeacherFreeCourseDoubleBinding
import com.bralatec.module_study.databinding.StudyAdapterFamousTeacherFreeCourseSingleBinding
import com.bralatec.module_study.helper.CountdownManager
import androidx.recyclerview.widget.RecyclerView

class HomeFreeCourseAdapter() :
    LifeBaseQuickAdapter<Tuple2<FreeCourseEntity, FreeCourseEntity?>, BindingViewHolder<StudyAdapterFamousTeacherFreeCourseDoubleBinding>>(
        R.layout.study_adapter_famous_teacher_free_course_double, null
    ), View.OnClickListener {

    companion object {
        /**
         * View tag key under which each course half stores its (row position, course) pair;
         * onClick reads the pair back with the same key.
         */
        private val TAG_ADAPTER_DATA = R.id.studyId2
    }

    /**
     * Shared by every holder made in createBaseViewHolder; startTimer runs on attach and cancelAll
     * on detach, so it only runs between the two.
     */
    private val countdownManager = CountdownManager()

    var callback: Callback? = null

    /**
     * Matches either half of a row and returns the first matching row, or -1 when no row matches
     * or the list is empty.
     */
    fun findCoursePosition(courseId: String): Int {
        data.forEachIndexed { index, tuple ->
            if (tuple.first.id == courseId || tuple.second?.id == courseId) {
                return index
            }
        }
        return -1
    }

    /**
     * Uses the same match as findCoursePosition but collects every matching row in order, so a
     * course found in several rows gives several positions; the list is empty when none match.
     */
    fun findCoursePositions(courseId: String): List<Int> {
        val positions = mutableListOf<Int>()
        data.forEachIndexed { index, tuple ->
            if (tuple.first.id == courseId || tuple.second?.id == courseId) {
                positions.add(index)
            }
        }
        return positions
    }

    /**
     * The first row holding a course of the tabIndex-th category, counting categories in the order
     * their courses come (each course carries its category as relatedCategoryId), or -1 if there
     * are fewer categories.
     */
    fun findFirstSpanPosition(tabIndex: Int): Int {
        val categories = mutableListOf<String?>()
        data.forEachIndexed { index, tuple ->
            for (course in listOfNotNull(tuple.first, tuple.second)) {
                if (course.relatedCategoryId !in categories) {
                    // The check comes before the add, so the list size equals the index of the
                    // category being seen for the first time. A null relatedCategoryId counts as
                    // one category. Example: rows (A1,A2), (B1,null), with tabIndex 1: row 0 adds
                    // A, A2 is known, and row 1 meets B while the size is 1, so 1 is returned.
                    if (categories.size == tabIndex) return index
                    categories.add(course.relatedCategoryId)
                }
            }
        }
        return -1
    }

    override fun createBaseViewHolder(view: View): BindingViewHolder<StudyAdapterFamousTeacherFreeCourseDoubleBinding> {
        return HomeFreeCourseItemViewHolder(view, this, countdownManager)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        countdownManager.startTimer()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        countdownManager.cancelAll()
    }

    override fun convert(
        holder: BindingViewHolder<StudyAdapterFamousTeacherFreeCourseDoubleBinding>,
        entity: Tuple2<FreeCourseEntity, FreeCourseEntity?>
    ) {
        // Each row is 100dp narrower than the screen, and every row after the first gets a 10dp
        // left margin, so the first row starts flush.
        holder.itemView.layoutParams.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(100f)
        if (holder.bindingAdapterPosition > 0) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                ConvertUtils.dp2px(10f)
        } else {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
        }

        val binding = holder.dataBinding
        binding.layoutCourse1.root.visibility = View.VISIBLE
        populateSingleCourse(binding.layoutCourse1, entity.first)
        // Visibility is set in both branches because rows are recycled; a row that once lacked a
        // second course would otherwise keep that half hidden. INVISIBLE keeps the empty half's
        // space, so the single course keeps its width.
        if (entity.second != null) {
            binding.layoutCourse2.root.visibility = View.VISIBLE
            populateSingleCourse(binding.layoutCourse2, entity.second!!)
        } else {
            //空占位
            binding.layoutCourse2.root.visibility = View.INVISIBLE
        }

        // The position is taken at bind time, so rows that move without a rebind report their old
        // position. The second pair may hold a null course, but its half is invisible then and
        // gets no clicks.
        val entity1 = Tuple2(holder.bindingAdapterPosition, entity.first)
        val entity2 = Tuple2(holder.bindingAdapterPosition, entity.second)
        binding.layoutCourse1.root.setTag(TAG_ADAPTER_DATA, entity1)
        binding.layoutCourse2.root.setTag(TAG_ADAPTER_DATA, entity2)
        // The adapter is the listener for both halves and both action buttons, so onClick tells
        // them apart by view id.
        binding.layoutCourse1.root.setOnClickListener(this)
        binding.layoutCourse2.root.setOnClickListener(this)

        binding.layoutCourse1.tvActionStudyOrGo.setOnClickListener(this)
        binding.layoutCourse2.tvActionStudyOrGo.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // The action button's tag is read as a three-part value of row position, course and action
        // code, which is passed to onItemActionClick.
        if (v.id == R.id.tv_action_study_or_go) {
            val entity = v.getTag(TAG_ADAPTER_DATA) as Tuple3<Int, FreeCourseEntity, Int>
            callback?.onItemActionClick(entity.first, entity.second, entity.third)
        } else if (v.id == R.id.layout_course1 || v.id == R.id.layout_course2) {
            val tag = v.getTag(TAG_ADAPTER_DATA)
            val entity = tag as Tuple2<Int, FreeCourseEntity>
            callback?.onItemClick(entity.first, entity.second)
        }
    }

    /**
     * Scratch list of the avatar URLs already shown for the course being bound. It is cleared at
     * the start and end of populateSingleCourse, so no avatars carry over between courses.
     */
    private val temp = mutableListOf<String>()

    private fun populateSingleCourse(
        binding: StudyAdapterFamousTeacherFreeCourseSingleBinding,
        entity: FreeCourseEntity
    ) {
        entity.apply {
            binding.ivImage.load(
                entity.cover,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                false
            )
            binding.tvName.text = entity.name
            binding.tvNumber.text =
                StringUtil.getCommentNum(entity.courseStatistic.applyCount) + "人已学"
            binding.tvOriginalPrice.text = SpanUtil.getStrikethroughText("原价:¥" + format(entity.originalPrice)) //划线
            // The original price shows only when it is above zero. The current price is always the
            // fixed text ¥0 with a size span applied.
            binding.tvOriginalPrice.visibility = if (entity.originalPrice > 0) View.VISIBLE else View.GONE
            binding.tvOriginalPrice.text = SpanUtil.getStrikethroughText("原价:¥" + format(entity.originalPrice))
            binding.tvPrice.text = SpanUtil.getAbsoluteSizeText("¥0", 12, 0, 1)

            temp.clear()
            val users = entity.applyUsers

            val ivUserAvatar1 = binding.ivUserAvatar1
            // The three calls share temp, so each slot gets a different avatar. Example: users
            // with avatars a, a and b give a to slot 0 and b to slot 1. Slot 2 gets nothing and is
            // hidden.
            var userAvatar = findUserAvatar(temp, users, 0)
            if (!TextUtils.isEmpty(userAvatar)) {
                ivUserAvatar1.visibility = View.VISIBLE
                ivUserAvatar1.load(
                    userAvatar,
                    R.drawable.common_default_avatar, R.drawable.common_default_avatar,
                    R.drawable.common_default_avatar, false
                )
            } else {
                ivUserAvatar1.visibility = View.GONE
            }

            val ivUserAvatar2 = binding.ivUserAvatar2
            userAvatar = findUserAvatar(temp, users, 1)
            if (!TextUtils.isEmpty(userAvatar)) {
                ivUserAvatar2.visibility = View.VISIBLE
                ivUserAvatar2.load(
                    userAvatar,
                    R.drawable.common_default_avatar, R.drawable.common_default_avatar,
                    R.drawable.common_default_avatar, false
                )
            } else {
                ivUserAvatar2.visibility = View.GONE
            }

            val ivUserAvatar3 = binding.ivUserAvatar3
            userAvatar = findUserAvatar(temp, users, 2)
            if (!TextUtils.isEmpty(userAvatar)) {
                ivUserAvatar3.visibility = View.VISIBLE
                ivUserAvatar3.load(
                    userAvatar,
                    R.drawable.common_default_avatar, R.drawable.common_default_avatar,
                    R.drawable.common_default_avatar, false
                )
            } else {
                ivUserAvatar3.visibility = View.GONE
            }

            val ivUserAvatarMore = binding.ivUserAvatarMore
            // The more-indicator follows applyCount, not the number of avatars found. When it is
            // hidden, tvNumber gets a 5dp left padding instead.
            if (entity.courseStatistic.applyCount > 3) {
                binding.tvNumber.setPadding(0, 0, 0, 0)
                ivUserAvatarMore.visibility = View.VISIBLE
            } else {
                ivUserAvatarMore.visibility = View.GONE
                binding.tvNumber.setPadding(SizeUtils.dp2px(5f), 0, 0, 0)
            }
            temp.clear()
        }
    }

    /**
     * If excludeAvatars already has an entry at index, that entry is returned. Otherwise the first
     * non-empty avatar not yet in the list is appended and returned. Null or empty users, or no
     * new avatar, give null.
     */
    private fun findUserAvatar(
        excludeAvatars: MutableList<String>,
        comments: List<UserEntity>?,
        index: Int
    ): String? {
        if (index < excludeAvatars.size) {
            return excludeAvatars[index]
        } else {
            if (comments != null && comments.isNotEmpty()) {
                for (comment in comments) {
                    val avatar = comment.avatar
                    if (!avatar.isNullOrEmpty()) {
                        if (!excludeAvatars.contains(avatar)) {
                            excludeAvatars.add(avatar)
                            return avatar
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * adapterPos is the row index, not the course's place within the row.
     */
    interface Callback {
        fun onItemClick(adapterPos: Int, item: FreeCourseEntity)
        fun onItemActionClick(adapterPos: Int, item: FreeCourseEntity, action: Int)
    }
}
