/*
 * Renders the study home page as a list of modules of several kinds. The init block registers a
 * layout for each item type code, and convert routes each item to the matching convert method.
 * item.obj carries a payload whose shape depends on the type: a course list, an image URL string,
 * a category list or a Tuple2. Most modules tag their itemView with an ExposureEntity for
 * statistics. Image entries and the gold medal "more" button reach the host through the library's
 * child-click mechanism. Course taps in the gold medal and recommend modules go through the
 * callback set by setOnCourseClickListener.
 */
package com.bralatec.module_study.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.math.MathUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.label.CommonCategoryEntityV2
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.ModulesMultiItemEntity
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.utils.setExposureTag
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.course.CourseClassifyActivity
import com.bralatec.module_study.helper.StudyStaticsHelper

/**
 * 模块类型:
 * 金牌课程(10)
 * 福利专区(20)
 * 极速学模块(30)
 * 分类模块入口(40)
 * 开口英语模块(50)
 * 学习计划指导(60)
 * 我的学习(70)
 * 推荐课程(120)
 */
class ModulesAdapterV3 : BaseMultiItemQuickAdapter<ModulesMultiItemEntity, BaseViewHolder>() {

    /**
     * The callback receives the module type code (10 or 120), the position within that module, and
     * the tapped course. Every shown call passes null for extra.
     */
    private var mOnCourseClickListener: ((type: Int, position: Int, item: CourseEntity, extra: Any?) -> Unit)? = null

    /**
     * Each type code used in convert must be registered here with its layout, or the type cannot
     * be inflated.
     */
    init {
        addItemType(10, R.layout.study_adapter_modules_gold_medal_v3)
        addItemType(20, R.layout.study_adapter_modules_welfare_v3)
        addItemType(30, R.layout.study_adapter_modules_fast_study)
        addItemType(40, R.layout.study_adapter_modules_classify_v3)
        addItemType(50, R.layout.study_adapter_modules_speak_v3)
        addItemType(60, R.layout.study_adapter_modules_study_plan_guide_v3)
        addItemType(70, R.layout.study_adapter_modules_my_study)
        addItemType(120, R.layout.study_adapter_modules_recommend)

        // These ids are reported to the adapter's item child click listener, so the host decides
        // what each entry opens.
        addChildClickViewIds(R.id.btnGoldMedalMore)

        addChildClickViewIds(R.id.ivWelfare)
        addChildClickViewIds(R.id.ivFastStudy)
        addChildClickViewIds(R.id.ivSpeak)
        addChildClickViewIds(R.id.ivStudyPlanGuide)
        addChildClickViewIds(R.id.clMyStudy)
    }

    /**
     * Types 10 and 120 are treated like the library's fixed header and footer types, which makes
     * them span the full row under grid layout managers.
     */
    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || type == 10 || type == 120
    }

    /**
     * An itemType not listed here binds nothing and leaves the inflated layout as it is.
     */
    override fun convert(holder: BaseViewHolder, item: ModulesMultiItemEntity) {
        when (item.itemType) {
            10 -> convertGoldMedal(holder, item)
            20 -> convertWelfare(holder, item)
            30 -> convertFastStudy(holder, item)
            40 -> convertClassify(holder, item)
            50 -> convertSpeak(holder, item)
            60 -> convertStudyPlanGuide(holder, item)
            70 -> convertMyStudy(holder, item)
            120 -> convertRecommend(holder, item)
        }
    }

    private fun convertGoldMedal(holder: BaseViewHolder, item: ModulesMultiItemEntity) {
        // The exposure tag is set before the payload check, so it is present even when the course
        // list is missing or empty.
        holder.itemView.setExposureTag(ExposureEntity(116))

        // A payload that is not a list returns early. The element type is not checked at this
        // point.
        val list = item.obj as? MutableList<CourseEntity> ?: return
        if (list.isNullOrEmpty()) {
            return
        }

        // Only the first course of the list is displayed.
        val courseEntity = list[0]

        holder.getView<ImageView>(R.id.ivImage).load(
            courseEntity.cover,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )

        holder.setText(R.id.tvName, courseEntity.name)
        // The original price is shown only when it is strictly above the price.
        holder.setText(
            R.id.tvOriginalPrice,
            SpanUtil.getStrikethroughText("原价:¥" + courseEntity.originalPrice.format())
        )
            .setGone(R.id.tvOriginalPrice, courseEntity.originalPrice <= courseEntity.price)
            .setText(R.id.tvPrice, SpanUtil.getAbsoluteSizeText("¥" + courseEntity.price.format(), 10, 0, 1))

        // Registering the listener on every bind replaces the previous one, so a tap always
        // reports the course currently bound, at position 0.
        holder.getView<View>(R.id.clCourse).setOnClickListener {
            mOnCourseClickListener?.invoke(10, 0, courseEntity, null)
        }

    }

    /**
     * item.obj must be a String or null here; it is the image URL.
     */
    private fun convertSpeak(holder: BaseViewHolder, item: ModulesMultiItemEntity) {
        holder.itemView.setExposureTag(ExposureEntity(117))

        holder.getView<ImageView>(R.id.ivSpeak).load(
            item.obj as String?,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )
    }

    private fun convertFastStudy(holder: BaseViewHolder, item: ModulesMultiItemEntity) {
        holder.itemView.setExposureTag(ExposureEntity(119))
        holder.getView<ImageView>(R.id.ivFastStudy).load(
            item.obj as String?,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )
    }

    private fun convertStudyPlanGuide(holder: BaseViewHolder, item: ModulesMultiItemEntity) {
        holder.itemView.setExposureTag(ExposureEntity(104))
        holder.getView<ImageView>(R.id.ivStudyPlanGuide).load(
            item.obj as String?,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )
    }

    private fun convertWelfare(holder: BaseViewHolder, item: ModulesMultiItemEntity) {
        holder.itemView.setExposureTag(ExposureEntity(103))
        holder.getView<ImageView>(R.id.ivWelfare).load(
            item.obj as String?,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )
    }

    /**
     * Shows up to three category images. Tapping image i opens CourseClassifyActivity with the
     * whole list and index i.
     */
    private fun convertClassify(holder: BaseViewHolder, item: ModulesMultiItemEntity) {
        holder.itemView.setExposureTag(ExposureEntity(102))
        val ivClassify1 = holder.getView<ImageView>(R.id.ivClassify1)
        val ivClassify2 = holder.getView<ImageView>(R.id.ivClassify2)
        val ivClassify3 = holder.getView<ImageView>(R.id.ivClassify3)

        val list = item.obj as? MutableList<CommonCategoryEntityV2>
        if (list != null) {
            if (list.size > 0) {
                ivClassify1.visibility = View.VISIBLE
                ivClassify1.load(list[0].indexImage)

                ivClassify1.setOnClickListener { view ->
                    if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                        return@setOnClickListener
                    }

                    StudyStaticsHelper.trackClickEvent(102)
                    // The cast requires the runtime list to be an ArrayList.
                    val intent = CourseClassifyActivity.getLaunchIntent(context, list as ArrayList<CommonCategoryEntityV2>, 0)
                    context.startActivity(intent)
                }
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the other images
                // stay in place.
                ivClassify1.visibility = View.INVISIBLE
            }

            // With a list of size 2, images 1 and 2 are shown and image 3 is made invisible.
            if (list.size > 1) {
                ivClassify2.visibility = View.VISIBLE
                ivClassify2.load(list[1].indexImage)

                ivClassify2.setOnClickListener { view ->
                    if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                        return@setOnClickListener
                    }
                    StudyStaticsHelper.trackClickEvent(102)
                    val intent = CourseClassifyActivity.getLaunchIntent(context, list as ArrayList<CommonCategoryEntityV2>, 1)
                    context.startActivity(intent)
                }
            } else {
                ivClassify2.visibility = View.INVISIBLE
            }

            if (list.size > 2) {
                ivClassify3.visibility = View.VISIBLE
                ivClassify3.load(list[2].indexImage)

                ivClassify3.setOnClickListener { view ->
                    if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                        return@setOnClickListener
                    }
                    StudyStaticsHelper.trackClickEvent(102)
                    val intent = CourseClassifyActivity.getLaunchIntent(context, list as ArrayList<CommonCategoryEntityV2>, 2)
                    context.startActivity(intent)
                }
            } else {
                ivClassify3.visibility = View.INVISIBLE
            }
        } else {
            // A payload that is not a list hides all three slots.
            ivClassify1.visibility = View.INVISIBLE
            ivClassify2.visibility = View.INVISIBLE
            ivClassify3.visibility = View.INVISIBLE
        }
    }

    /**
     * item.obj must be a Tuple2 whose first is a CourseEntity or null and whose second is a
     * ReciteWordTaskEntity or null. For each side, a null value shows its placeholder
     * (flSelectCourse or flWordPlan) in place of the info panel.
     */
    private fun convertMyStudy(holder: BaseViewHolder, item: ModulesMultiItemEntity) {
        val obj = item.obj as Tuple2<*, *>

        holder.setGone(R.id.clBookInfo, obj.second == null)
        holder.setGone(R.id.flWordPlan, obj.second != null)
        holder.setGone(R.id.clCourseInfo, obj.first == null)
        holder.setGone(R.id.flSelectCourse, obj.first != null)

        if (obj.first != null) {
            val courseEntity = obj.first as CourseEntity
            holder.setText(R.id.tvCourseName, courseEntity.name)

            val studyProgress = holder.getView<ProgressBar>(R.id.studyProgress)

            val curProgress = courseEntity.studyStatus?.periodStudy ?: 0
            // The total uses the same fallbacks as the course row: periodTotal, then periodCount,
            // then 0. A zero total gives 0%.
            val totalCount = courseEntity.studyStatus?.periodTotal ?: courseEntity.courseStatistic?.periodCount ?: 0
            val ratio = run {
                if (totalCount > 0) {
                    (curProgress.toFloat() / totalCount)
                } else 0f
            }

            studyProgress.max = 100

            val progress = (ratio * studyProgress.max).toInt()

            // The bar is clamped to 0..100. The percentage text uses the unclamped value.
            studyProgress.progress = MathUtils.clamp(progress, 0, studyProgress.max)

            holder.setText(R.id.tvStudyProgress, progress.toString() + "%")
        }

        if (obj.second != null) {
            val reciteWordTaskEntity = obj.second as ReciteWordTaskEntity
            // The text reads finished/total, with 0 for any missing count, for example "120/3000".
            holder.setText(R.id.tvBookName, reciteWordTaskEntity.plan?.book?.name)
                .setText(R.id.tvWordProgress, "${reciteWordTaskEntity.plan?.planStatistic?.finishWordCount?:0}/${reciteWordTaskEntity.plan?.book?.wordCount?:0}")

            val wordProgress = holder.getView<ProgressBar>(R.id.wordProgress)
            wordProgress.max = 100

            val finishWordCount = reciteWordTaskEntity.plan?.planStatistic?.finishWordCount?.toFloat() ?: 0f
            val bookWordCount = reciteWordTaskEntity.plan?.book?.wordCount?.toFloat() ?: 0f
            // A book word count of 0 gives ratio 0. Otherwise 120 of 3000 words gives 0.04, which
            // sets a progress of 4.
            val ratio = if (bookWordCount > 0) {
                finishWordCount / bookWordCount
            } else 0f

            wordProgress.progress = MathUtils.clamp((ratio * wordProgress.max).toInt(), 0, wordProgress.max)
        }
    }

    // the data setter of BRVAH adapters is internal to the library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun convertRecommend(holder: BaseViewHolder, item: ModulesMultiItemEntity) {
        // The nested RecyclerView keeps its adapter across rebinds. A RecommendAdapter and layout
        // manager are created only the first time this holder's view is bound.
        holder.itemView.setExposureTag(ExposureEntity(105))
        val recyclerView = holder.getView<RecyclerView>(R.id.rvCourse)
        val adapter = if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = RecommendAdapter()
            recyclerView.adapter = adapter
            // The tapped course is read from the nested adapter at click time and reported with
            // type 120 and its position in the nested list.
            adapter.setOnItemClickListener { _, _, position ->
                mOnCourseClickListener?.invoke(120, position, adapter.getItem(position), null)
            }
            adapter
        } else {
            recyclerView.adapter as RecommendAdapter
        }

        val list = item.obj as? MutableList<CourseEntity>

        if (list != null) {
            // The module's list becomes the nested adapter's data, and a null or non-list payload
            // empties the current data. notifyDataSetChanged then redraws the whole nested list.
            adapter.data = list
        } else {
            adapter.data.clear()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Passing null removes the callback, so course taps do nothing.
     */
    fun setOnCourseClickListener(l: ((type: Int, position: Int, item: CourseEntity, extra: Any?) -> Unit)?) {
        mOnCourseClickListener = l
    }
}
