/*
 * Binds a home study feed in which every FamousTeacherMultiItemEntity carries an itemType. That
 * type picks both a layout registered in init and a convertX method chosen in convert, which casts
 * item.obj (and sometimes item.extra) to the type that section expects. Most sections hold a
 * nested list whose adapter is created on the first bind of a recycled row view and only refilled
 * after that. Besides the child-click ids handed to the base adapter, events leave through
 * mOnCourseClickListener for course sections, freeCourseCallback for the free-course section and
 * assistantAnchorListener for the study-summary row's layout. The free-course row (type 30)
 * flattens its categories into two-course pages, keeps tabs and pages in step both ways, and
 * stores the visible tab on its PlayableFreeCourses so a rebind restores it;
 * updateFreeCourseBoughtStatus and updateFreeCourseStatus change that data in place and refresh
 * the nested course list when the row is on screen.
 */
package com.bralatec.module_study.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.MyTabLayoutMediator
import androidx.viewpager2.widget.MyViewPager2
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity
import com.bralatec.lib_base.bean.study.CourseCommentEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.FamousTeacherMultiItemEntity
import com.bralatec.lib_base.bean.study.FreeCourseEntity
import com.bralatec.lib_base.bean.study.FreeCourseWrapperEntity
import com.bralatec.lib_base.bean.study.MajorCategoryCourseEntity
import com.bralatec.lib_base.bean.study.PlayableFreeCourses
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity
import com.bralatec.lib_base.bean.study.SearchCourseCategoryEntity
import com.bralatec.lib_base.bean.study.TeacherPlanEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.LifeCycleUtils
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.utils.setExposureTag
import com.bralatec.lib_common.widget.FixedLinearLayoutManager
import com.bralatec.lib_common.widget.FixedRecyclerView
import com.bralatec.module_study.R
import com.bralatec.module_study.helper.FamousTeacherHelper
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.view.AutoScrollLinearLayoutManager
import com.bralatec.module_study.view.AutoScrollRecyclerView
import com.bralatec.module_study.view.CourseNewsRecyclerView
import com.bralatec.module_study.view.HomeVideoContainerLayout
import com.bralatec.module_study.view.InfiniteScrollHelper
import com.bralatec.module_study.view.StudyPlanLayout

/**
 * Allows assignments such as adapter.data = data on the nested adapters, whose data setter Kotlin
 * would otherwise report as not visible from this module.
 */
@Suppress("INVISIBLE_SETTER")
class FamousTeacherAdapter : BaseMultiItemQuickAdapter<FamousTeacherMultiItemEntity, BaseViewHolder>() {

    /**
     * Each number is an itemType that needs a matching branch in convert; the course binders also
     * report the same number as the viewType passed to mOnCourseClickListener, so both places must
     * change together.
     */
    init {
        addItemType(
            30,
            R.layout.study_adapter_famous_teacher_free_plaza
        )
        addItemType(
            35,
            R.layout.study_adapter_famous_teacher_welfare_v2
        )
        addItemType(
            40,
            R.layout.study_adapter_famous_teacher_gold_medal
        )
        addItemType(
            60,
            R.layout.study_adapter_famous_teacher_classify_v2
        )
        addItemType(
            50,
            R.layout.study_adapter_famous_teacher_my_study
        )
        addItemType(
            70,
            R.layout.study_adapter_famous_teacher_major_quick_v2
        )
        addItemType(
            65,
            R.layout.study_adapter_famous_teacher_modules
        )
        addItemType(
            80,
            R.layout.study_adapter_famous_teacher_recommend
        )

        // The base adapter routes clicks on these view ids, in whatever row contains them, to the
        // owner's child-click listener rather than to code here; among them are the four
        // major-quick images whose visibility convertMajorQuickV2 sets and the more buttons of
        // several sections.
        addChildClickViewIds(
            R.id.btnStudyMore,
            R.id.clTabContainer,
            R.id.btnMajorQuickMore,
            R.id.ivFastStudy,
            R.id.ivSpeak,
            R.id.ivStudyPlanGuide,
            R.id.llTestAgain,
            R.id.btnTest,
            R.id.btnFreeMore,
            R.id.btnWelfareMore,
            R.id.ivMajorQuickClassify1,
            R.id.ivMajorQuickClassify2,
            R.id.ivMajorQuickClassify3,
            R.id.ivMajorQuickClassify4
        )
    }

    private var freeCourseItemLayout: ViewGroup? = null

    /**
     * This override and the two below only delegate to the base adapter unchanged; row layouts
     * come from the itemType-to-layout pairs registered in init.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Picks the bind method from item.itemType; a type without a branch here keeps its row exactly
     * as inflated, with nothing bound.
     */
    override fun convert(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {

        when (item.itemType) {
            65 -> {
                convertModules(holder, item)
            }

            50 -> {
                convertMyStudy(holder, item)
            }

            30 -> {
                convertFreePlaza(holder, item)
            }

            35 -> {
                convertWelfareV2(holder, item)
            }

            40 -> {
                convertGoldMedal(holder, item)
            }

            60 -> {
                convertClassifyV2(holder, item)
            }

            70 -> {
                convertMajorQuickV2(holder, item)
            }

            80 -> {
                convertRecommend(holder, item)
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: FamousTeacherMultiItemEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
    }

    /**
     * Builds the hint as one spanned text; SpanUtils applies each setter to the segment appended
     * just before it, so only the second segment gets the colour, the 16sp size (the true flag
     * selects sp) and bold, and create() writes the result into the TextView given to with().
     */
    private fun convertNotTest(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        SpanUtils.with(holder.getView<TextView>(R.id.tvNotTestHint))
            .append("完成测评，享 ")
            .append("限时0元体验课，")
            .setForegroundColor(context.resources.getColor(R.color.color_ff7385))
            .setFontSize(16, true)
            .setBold()
            .append("名师").append("\n")
            .append("快速提升英语能力！")
            .create()
    }

    /**
     * Hard casts: obj must be a TeacherPlanEntity and extra a Boolean, or the bind throws. Both
     * layout callbacks first rebind this row, then report the row's itemType to
     * mOnCourseClickListener with index 0 for share and 1 for speak. populateData receives the
     * negated flag, so extra = true passes false.
     */
    private fun convertPlan(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        val plan = item.obj as TeacherPlanEntity
        val testAgain = item.extra as Boolean
        val planLayout = holder.getView<StudyPlanLayout>(R.id.layout_study_plan)
        planLayout.setCallback(object : StudyPlanLayout.Callback {
            override fun onPlanShareClick(v: View) {
                // getItemPosition looks the entity up in the current data, so the rebind targets
                // wherever it sits now rather than where it was at bind time.
                notifyItemChanged(getItemPosition(item))
                mOnCourseClickListener?.invoke(
                    item.itemType,
                    0,
                    null,
                    null
                )
            }

            override fun onPlanSpeakClick(v: View) {
                notifyItemChanged(getItemPosition(item))
                mOnCourseClickListener?.invoke(
                    item.itemType,
                    1,
                    null,
                    null
                )
            }
        })
        planLayout.populateData(plan, !testAgain)
    }

    /**
     * Creates the nested vertical list and its ClassifyAdapterV3 only once per row view; later
     * binds reuse them and just swap data. A category click reports viewType 60 with index 0, the
     * clicked course and its parent category as extra.
     */
    private fun convertClassifyV2(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        setExposureTag(holder.itemView, ExposureEntity(102))

        val rvClassify = holder.getView<RecyclerView>(R.id.rvClassify)
        if (rvClassify.adapter == null) {
            rvClassify.layoutManager = LinearLayoutManager(context)
            val adapter = ClassifyAdapterV3()
            adapter.setOnCategoryClickListener { parent, course ->
                mOnCourseClickListener?.invoke(
                    60,
                    0,
                    course,
                    parent
                )
            }

            rvClassify.adapter = adapter
        }

        val adapter = rvClassify.adapter as ClassifyAdapterV3
        // If obj is not a list the as? cast gives null and the nested list is cleared; because
        // generics are erased, as? only checks that obj is a MutableList, not its element type.
        val data = item.obj as? MutableList<SearchCourseCategoryEntity>
        if (data != null) {
            adapter.data = data
        } else {
            adapter.setNewInstance(null)
        }

        // Assigning data does not notify the adapter, so this full refresh is what makes the new
        // list appear.
        adapter.notifyDataSetChanged()
    }

    /**
     * Set by the owner; receives the study-summary row's item view once that view has a completed
     * layout, after each bind of the row.
     */
    var assistantAnchorListener: AssistantAnchorListener? = null

    /**
     * obj is expected to be a Tuple2 of statistics and word task, and any missing part shows as 0.
     * Example: dailyTaskFinishCount 2 and dailyTaskCount 5 give "2/5" for tasks; with no
     * statistics the three fields read "0", "0/0" and "0".
     */
    private fun convertMyStudy(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        val obj = item.obj as? Tuple2<StudyStatisticsEntity?, ReciteWordTaskEntity?>

        val statistic = obj?.first
        holder.setText(R.id.tvCourseNumber, "${statistic?.boughtCourseCount ?: 0}")
            .setText(R.id.tvTaskNumber, "${statistic?.dailyTaskFinishCount ?: 0}/${statistic?.dailyTaskCount ?: 0}")
            .setText(R.id.tvWordsNum, "${obj?.second?.plan?.planStatistic?.finishWordCount ?: 0}")

        val view = holder.itemView
        // A view already laid out with no pending layout request has final bounds, so the listener
        // is told at once; otherwise a one-shot layout listener waits for the next layout pass and
        // removes itself before reporting, so it fires for that pass only.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            assistantAnchorListener?.onAnchorViewLaidOut(view)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    assistantAnchorListener?.onAnchorViewLaidOut(v)
                }
            })
        }
    }

    /**
     * Fills four fixed slots from data[1] to data[4]; data[0] is not shown here. A missing entry
     * makes its slot INVISIBLE so the others keep their places, while a null or non-list obj hides
     * all four with GONE. Example: a list of 3 shows slots 1 and 2 with data[1] and data[2] and
     * leaves slots 3 and 4 blank but still sized.
     */
    private fun convertMajorQuick(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        setExposureTag(holder.itemView, ExposureEntity(120))

        val data = item.obj as? MutableList<MajorCategoryCourseEntity>
        val llMajorQuickClassify1 = holder.getView<View>(R.id.llMajorQuickClassify1)
        val llMajorQuickClassify2 = holder.getView<View>(R.id.llMajorQuickClassify2)
        val llMajorQuickClassify3 = holder.getView<View>(R.id.llMajorQuickClassify3)
        val llMajorQuickClassify4 = holder.getView<View>(R.id.llMajorQuickClassify4)
        if (data != null) {
            if (data.size > 1) {
                llMajorQuickClassify1.visibility = View.VISIBLE
                val majorLink = data[1]
                val ivMajorQuickClassify1 =
                    holder.getView<ImageView>(R.id.ivMajorQuickClassify1)
                ivMajorQuickClassify1.load(majorLink.image)
                holder.setText(
                    R.id.tvMajorQuickClassify1, majorLink.indexShortName
                )
            } else {
                llMajorQuickClassify1.visibility = View.INVISIBLE
            }
            if (data.size > 2) {
                llMajorQuickClassify2.visibility = View.VISIBLE
                val majorLink = data[2]
                val ivMajorQuickClassify2 =
                    holder.getView<ImageView>(R.id.ivMajorQuickClassify2)
                ivMajorQuickClassify2.load(majorLink.image)
                holder.setText(
                    R.id.tvMajorQuickClassify2, majorLink.indexShortName
                )
            } else {
                llMajorQuickClassify2.visibility = View.INVISIBLE
            }
            if (data.size > 3) {
                llMajorQuickClassify3.visibility = View.VISIBLE
                val majorLink = data[3]
                val ivMajorQuickClassify3 =
                    holder.getView<ImageView>(R.id.ivMajorQuickClassify3)
                ivMajorQuickClassify3.load(majorLink.image)
                holder.setText(
                    R.id.tvMajorQuickClassify3, majorLink.indexShortName
                )
            } else {
                llMajorQuickClassify3.visibility = View.INVISIBLE
            }
            if (data.size > 4) {
                llMajorQuickClassify4.visibility = View.VISIBLE
                val majorLink = data[4]
                val ivMajorQuickClassify4 =
                    holder.getView<ImageView>(R.id.ivMajorQuickClassify4)
                ivMajorQuickClassify4.load(majorLink.image)
                holder.setText(
                    R.id.tvMajorQuickClassify4, majorLink.indexShortName
                )
            } else {
                llMajorQuickClassify4.visibility = View.INVISIBLE
            }
        } else {
            llMajorQuickClassify1.visibility = View.GONE
            llMajorQuickClassify2.visibility = View.GONE
            llMajorQuickClassify3.visibility = View.GONE
            llMajorQuickClassify4.visibility = View.GONE
        }
    }

    /**
     * Only sets the visibility of the four image slots and loads no data: slot n shows when data
     * has more than n entries, so a list of 3 shows slots 1 and 2, and missing slots collapse with
     * GONE. Taps on these images go through the child-click ids registered in init.
     */
    private fun convertMajorQuickV2(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        setExposureTag(holder.itemView, ExposureEntity(120))

        val data = item.obj as? MutableList<MajorCategoryCourseEntity>

        val ivMajorQuickClassify1 = holder.getView<View>(R.id.ivMajorQuickClassify1)
        val ivMajorQuickClassify2 = holder.getView<View>(R.id.ivMajorQuickClassify2)
        val ivMajorQuickClassify3 = holder.getView<View>(R.id.ivMajorQuickClassify3)
        val ivMajorQuickClassify4 = holder.getView<View>(R.id.ivMajorQuickClassify4)

        if (data != null) {
            ivMajorQuickClassify1.visibility = if (data.size > 1) View.VISIBLE else View.GONE
            ivMajorQuickClassify2.visibility = if (data.size > 2) View.VISIBLE else View.GONE
            ivMajorQuickClassify3.visibility = if (data.size > 3) View.VISIBLE else View.GONE
            ivMajorQuickClassify4.visibility = if (data.size > 4) View.VISIBLE else View.GONE
        } else {
            ivMajorQuickClassify1.visibility = View.GONE
            ivMajorQuickClassify2.visibility = View.GONE
            ivMajorQuickClassify3.visibility = View.GONE
            ivMajorQuickClassify4.visibility = View.GONE
        }
    }

    /**
     * Tags two child views of the modules row with their own exposure entities instead of tagging
     * the whole row; nothing else is bound.
     */
    private fun convertModules(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        setExposureTag(
            holder.getView<View>(R.id.ivStudyPlanGuide),
            ExposureEntity(104)
        )

        setExposureTag(
            holder.getView<View>(R.id.ivFastStudy),
            ExposureEntity(119)
        )
    }

    /**
     * Flattens the categories into one course list, skipping categories whose freeCourses is null
     * but keeping an empty one, which still gets a tab. Each course is stamped in place with its
     * category's studyTargetLabelId. Example: A[a1,a2,a3], B null, C[c1] returns wrappers [A, C]
     * and courses [a1, a2, a3, c1].
     */
    private fun extractAllFreeCourses(courseList: List<FreeCourseWrapperEntity>): Tuple2<MutableList<FreeCourseWrapperEntity>, MutableList<FreeCourseEntity>> {
        val freeCourses = ArrayList<FreeCourseEntity>()
        val wrappers = ArrayList<FreeCourseWrapperEntity>()

        courseList.forEachIndexed { _, courseWrapper ->
            val courses = courseWrapper.freeCourses
            if (courses != null) {
                courses.forEach { freeCourse ->
                    freeCourse.relatedCategoryId = courseWrapper.studyTargetLabelId
                }
                wrappers.add(courseWrapper)
                freeCourses.addAll(courses)
            }
        }

        return Tuple2(wrappers, freeCourses)
    }

    /**
     * Pairs consecutive courses into pages: an even index opens a pair, the next odd index closes
     * it, and a leftover course ends with a null second. Pairs ignore category borders, so [a1,
     * a2, a3, c1, c2] becomes (a1, a2), (a3, c1), (c2, null); an empty list gives no pairs.
     */
    private fun groupFreeCourses(all: MutableList<FreeCourseEntity>): MutableList<Tuple2<FreeCourseEntity, FreeCourseEntity?>> {
        val couples = ArrayList<Tuple2<FreeCourseEntity, FreeCourseEntity?>>()

        var couple: Tuple2<FreeCourseEntity, FreeCourseEntity?>? = null
        all.forEachIndexed { index, course ->
            if (index and 0b01 != 0) {
                couple!!.second = course
                couples.add(couple!!)
                couple = null
            } else {
                couple = Tuple2(course, null)
            }
        }

        if (couple != null) {
            couples.add(couple!!)
        }
        return couples
    }

    /**
     * Marks every course with courseId as applied, in each category that lists it, on the type-30
     * entity found through FamousTeacherHelper; a negative position means there is no such row and
     * nothing happens. The helper's position is then used as this adapter's position to find the
     * row's view holder. When the nested adapter finds the course at several pages it redraws them
     * all, at one page just that page, and at none nothing.
     */
    fun updateFreeCourseBoughtStatus(courseId: String) {
        val findPosition: Int = FamousTeacherHelper.findPosition(30)

        if (findPosition >= 0) {
            // findForType must return an entity whenever findPosition is non-negative, and its obj
            // must be a PlayableFreeCourses, or this line throws.
            val freeCourse: PlayableFreeCourses =
                FamousTeacherHelper.findForType(30)!!.obj as PlayableFreeCourses

            freeCourse.courseList?.forEach { courseWrapper ->
                if (courseWrapper.freeCourses != null) {
                    courseWrapper?.freeCourses?.forEach { freeCourseEntity ->
                        if (freeCourseEntity!!.id == courseId) {
                            freeCourseEntity.isApply = true
                        }
                    }
                }
            }

            // findViewHolderForAdapterPosition returns null for a row that is not currently laid
            // out; then only the data changes here, and the next bind shows it.
            val itemView = recyclerView.findViewHolderForAdapterPosition(findPosition)
            val holder = itemView as? BaseViewHolder
            if (holder != null) {
                var channelAdapter: HomeFreeCourseAdapter? = null

                val rvCourses: RecyclerView = holder.getView(R.id.rvCourses)
                val adapter = rvCourses.adapter
                if (adapter is HomeFreeCourseAdapter) {
                    channelAdapter = adapter
                }

                if (channelAdapter != null) {
                    val positions = channelAdapter.findCoursePositions(courseId)
                    // A course can sit at more than one page, for instance when several categories
                    // list it; then the whole nested list redraws.
                    if (positions.size > 1) {
                        channelAdapter.notifyDataSetChanged()
                    } else if (positions.size == 1) {
                        channelAdapter.notifyItemChanged(positions[0])
                    }
                }
            }
        }
    }

    /**
     * Same lookup and refresh path as updateFreeCourseBoughtStatus, but each matching course takes
     * its new state from returnCourse through FreeCourseEntity.updateFreeCourseStatus instead of
     * only having its applied flag set.
     */
    fun updateFreeCourseStatus(courseId: String, returnCourse: FreeCourseEntity) {
        val findPosition: Int = FamousTeacherHelper.findPosition(30)

        if (findPosition >= 0) {
            val freeCourse: PlayableFreeCourses =
                FamousTeacherHelper.findForType(30)!!.obj as PlayableFreeCourses

            freeCourse.courseList?.forEach { courseWrapper ->
                if (courseWrapper.freeCourses != null) {
                    courseWrapper?.freeCourses?.forEach { freeCourseEntity ->
                        if (freeCourseEntity!!.id == courseId) {
                            FreeCourseEntity.updateFreeCourseStatus(freeCourseEntity, returnCourse)
                        }
                    }
                }
            }

            val itemView = recyclerView.findViewHolderForAdapterPosition(findPosition)
            val holder = itemView as? BaseViewHolder
            if (holder != null) {
                var channelAdapter: HomeFreeCourseAdapter? = null

                val rvCourses: RecyclerView = holder.getView(R.id.rvCourses)
                val adapter = rvCourses.adapter
                if (adapter is HomeFreeCourseAdapter) {
                    channelAdapter = adapter
                }

                if (channelAdapter != null) {
                    val positions = channelAdapter.findCoursePositions(courseId)
                    if (positions.size > 1) {
                        channelAdapter.notifyDataSetChanged()
                    } else if (positions.size == 1) {
                        channelAdapter.notifyItemChanged(positions[0])
                    }
                }
            }
        }
    }

    /**
     * Receives the free-course row's events: display changes when a tab is picked, and course or
     * action clicks; while it is null they are dropped.
     */
    var freeCourseCallback: FreeCourseCallback? = null

    /**
     * Binds the free-course row: categories become tabs, and their courses, two per page, fill a
     * horizontally snapping list. Bringing the list to rest selects the tab of the page's first
     * course, and selecting a tab scrolls to that category's first page, so the two stay in step.
     * Listeners are cleared and added again on every bind so they hold this bind's lists, and the
     * chosen tab index is kept on the PlayableFreeCourses for the next bind.
     */
    private fun convertFreePlaza(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        // obj must be a PlayableFreeCourses and its courseList non-null, or the cast and the !!
        // below throw.
        val freeCourses = item.obj as PlayableFreeCourses

        // Tags the row view with its data, so code holding only the view can reach it.
        holder.itemView.tag = freeCourses

        val courseList = freeCourses.courseList!!

        val courseResult = extractAllFreeCourses(courseList)
        val wrappers = courseResult.first
        val all = courseResult.second
        val couples = groupFreeCourses(all)

        val tabLayout = holder.getView<TabLayout>(R.id.tabLayout)
        val rvCourses = holder.getView<RecyclerView>(R.id.rvCourses)
        val videoContainer = holder.getView<HomeVideoContainerLayout>(R.id.layout_video_container)

        // Hidden on this path; this binder uses only the tabs and the course pages.
        videoContainer.visibility = View.GONE

        // On the first bind of a row view this attaches a snap helper, keeps it on the list under
        // tag_home_snaphelper, and sets a horizontal layout manager with a new
        // HomeFreeCourseAdapter; later binds reuse all three.
        var freePlazaAdapter = rvCourses.adapter as? HomeFreeCourseAdapter
        if (freePlazaAdapter == null) {
            val pagerSnapHelper = MyPagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(rvCourses)
            rvCourses.setTag(R.id.tag_home_snaphelper, pagerSnapHelper)

            rvCourses.layoutManager = FixedLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            freePlazaAdapter = HomeFreeCourseAdapter()
            rvCourses.adapter = freePlazaAdapter
        }
        // Each listener added below captures this bind's all and wrappers, so old ones must go, or
        // they would map positions against stale lists and pile up with every rebind.
        rvCourses.clearOnScrollListeners()

        if (!ViewCompat.isAttachedToWindow(rvCourses)) {
            rvCourses.clearOnScrollListeners()
        } else {
            // Listeners are also dropped when the list leaves the window, and this attach listener
            // removes itself; onViewAttachedToWindow binds the row again when it comes back.
            rvCourses.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)

                    rvCourses.clearOnScrollListeners()
                }
            })
        }

        // Acts only on reaching SCROLL_STATE_IDLE, mapping the page at rest to its category tab.
        rvCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The state seen before the current one, so the idle branch knows whether the list
            // came to rest straight after a finger drag.
            private var preScrollState = RecyclerView.SCROLL_STATE_IDLE

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val l = recyclerView.layoutManager as LinearLayoutManager
                        // After a drag the last completely visible page is taken; otherwise the
                        // first completely visible one, falling back to the first partly visible
                        // page when none is whole.
                        val completelyVisibleItemPosition = if (preScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            l.findLastCompletelyVisibleItemPosition().run {
                                if (this == -1) RecyclerView.NO_POSITION else this
                            }
                        } else {
                            l.findFirstCompletelyVisibleItemPosition().run {
                                if (this == RecyclerView.NO_POSITION) {
                                    l.findFirstVisibleItemPosition()
                                } else
                                    this
                            }
                        }

                        val findFirstVisibleItemPosition: Int =
                            l.findFirstVisibleItemPosition()
                        val findLastVisibleItemPosition: Int = l.findLastVisibleItemPosition()

                        // each page shows a pair of courses
                        val courseIndex = completelyVisibleItemPosition * 2
                        // The page must be on screen and hold a course: with 5 courses, page 2
                        // gives index 4 and course all[4], while page 3 gives 6 and is skipped.
                        // Only the page's first course decides the tab, because a page can
                        // straddle two categories.
                        if (completelyVisibleItemPosition in findFirstVisibleItemPosition..findLastVisibleItemPosition &&
                            completelyVisibleItemPosition >= 0 && all.size > courseIndex
                        ) {
                            val course = all[courseIndex]
                            // firstOrNull takes the first category whose list contains the course,
                            // compared with equals.
                            val wrapper = wrappers.firstOrNull {
                                it.freeCourses != null && it.freeCourses.contains(course)
                            }

                            if (wrapper != null) {
                                val tabAt = tabLayout.getTabAt(wrappers.indexOf(wrapper))
                                // Selecting fires the tab listener below, which scrolls to the
                                // page findFirstSpanPosition gives for that tab and reports the
                                // display change; a tab that is already selected is left alone.
                                if (tabAt != null && !tabAt.isSelected) {
                                    rvCourses.tag = wrappers
                                    tabAt.select()
                                }

                                // Saved even when the tab was already selected, so a rebind
                                // reselects the same tab.
                                freeCourses.visibleCourseTabIndex = wrappers.indexOf(wrapper)
                            }
                        }
                    }
                }
                // Updated after the idle branch, so the next idle check sees the state that led
                // into it.
                preScrollState = newState
            }
        })

        // As with the scroll listeners, the tab listener below captures this bind's data, so
        // earlier ones are removed first.
        tabLayout.clearOnTabSelectedListeners()
        if (!ViewCompat.isAttachedToWindow(tabLayout)) {
            tabLayout.clearOnTabSelectedListeners()
        } else {
            tabLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)

                    tabLayout.clearOnTabSelectedListeners()
                }
            })
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Null tabs and negative positions are ignored, and a list not backed by a
                // HomeFreeCourseAdapter ends the handler.
                if (tab == null) return
                if (tab.position < 0) return

                val courseAdapter = rvCourses.adapter as? HomeFreeCourseAdapter ?: return
                // A negative result means the adapter has no page for this tab, and the list stays
                // where it is; otherwise the list jumps to the page without animation.
                val spanPosition = courseAdapter.findFirstSpanPosition(tab.position)
                if (spanPosition >= 0) {
                    rvCourses.scrollToPosition(spanPosition)
                    freeCourses.visibleCourseTabIndex = tab.position
                    freeCourseCallback?.onFreeCourseDisplayChanged(freeCourses, false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Replaced on each bind. Both clicks drop negative positions and those for which
        // checkIfTooFast is true, then pass the course to freeCourseCallback, together with the
        // action code unchanged for action clicks.
        freePlazaAdapter.callback = object : HomeFreeCourseAdapter.Callback {

            override fun onItemClick(adapterPos: Int, item: FreeCourseEntity) {
                if (adapterPos < 0) {
                    return
                }

                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return
                }

                freeCourseCallback?.onFreeCourseClick(item)
            }

            override fun onItemActionClick(adapterPos: Int, item: FreeCourseEntity, action: Int) {
                if (adapterPos < 0) {
                    return
                }

                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return
                }

                freeCourseCallback?.onFreeCourseActionClick(item, action)
            }
        }

        // wrappers is a new list on every bind, so it is compared by its items: the tabs are rebuilt
        // only when the categories differ from those last shown, and the pages are set each bind.
        if (rvCourses.tag != wrappers) {
            tabLayout.removeAllTabs()
            wrappers.forEach { courseWrapper ->
                tabLayout.addTab(tabLayout.newTab().setText(courseWrapper.studyTargetLabelName))
            }

            rvCourses.tag = wrappers
        }
        freePlazaAdapter.setList(couples)

        // Clamps the saved tab: with 2 categories a saved 3 or -1 becomes 0; with no categories,
        // getTabAt(0) returns null.
        var visibleCourseTabIndex = freeCourses.visibleCourseTabIndex
        if (visibleCourseTabIndex < 0 || visibleCourseTabIndex >= wrappers.size) {
            visibleCourseTabIndex = 0
        }

        freeCourses.visibleCourseTabIndex = visibleCourseTabIndex
        // With the listeners now added, a change of tab here also scrolls the list to it. A tab
        // that is already selected is reported as reselected, which the listener ignores, so the
        // list keeps its scroll.
        tabLayout.selectTab(tabLayout.getTabAt(visibleCourseTabIndex))
    }

    /**
     * Binds the free-course row as one page per category, using FreePlazaCourseAdapter and a
     * standard PagerSnapHelper, hands the list to the video container, and gives the container
     * callbacks that do nothing. Page index and tab index are the same, so resting on page n
     * selects tab n, and selecting tab n scrolls to page n if the adapter has that many pages.
     * Tabs and pages are rebuilt only when courseList is a different object from the one stored in
     * the list's tag.
     */
    private fun convertFreePlazaRvPlayer(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        val freeCourses = item.obj as PlayableFreeCourses

        holder.itemView.tag = freeCourses

        val courseList = freeCourses.courseList!!

        val tabLayout = holder.getView<TabLayout>(R.id.tabLayout)
        val rvCourses = holder.getView<RecyclerView>(R.id.rvCourses)
        val videoContainer = holder.getView<HomeVideoContainerLayout>(R.id.layout_video_container)

        var freePlazaAdapter = rvCourses.adapter as? FreePlazaCourseAdapter
        if (freePlazaAdapter == null) {
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(rvCourses)
            rvCourses.setTag(R.id.tag_home_snaphelper, pagerSnapHelper)

            rvCourses.layoutManager =
                FixedLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            freePlazaAdapter = FreePlazaCourseAdapter()
            rvCourses.adapter = freePlazaAdapter
        }

        rvCourses.clearOnScrollListeners()

        videoContainer.setCallback(object : HomeVideoContainerLayout.Callback {
            override fun onTabClick() {
            }

            override fun onMuteChanged(mute: Boolean) {

            }

            override fun onVideoSeekTo(seekTo: Long) {
            }
        })
        videoContainer.attachCoursesView(rvCourses, R.id.layout_video_container_local)

        if (!ViewCompat.isAttachedToWindow(rvCourses)) {
            rvCourses.clearOnScrollListeners()
        } else {
            rvCourses.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)

                    rvCourses.clearOnScrollListeners()
                }
            })
        }

        rvCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(
                recyclerView: RecyclerView, newState: Int
            ) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }

                val layoutManager = rvCourses.layoutManager as LinearLayoutManager
                var adapterPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    adapterPosition = layoutManager.findFirstVisibleItemPosition()
                }
                // Ignores a page index beyond the categories, for example page 3 when courseList
                // has 3 entries.
                if (adapterPosition < 0 || adapterPosition >= (freeCourses.courseList?.size ?: 0)) {
                    return
                }

                // one page per course category, so the page index is the tab index
                val tabAt = tabLayout.getTabAt(adapterPosition)

                if (tabAt != null && !tabAt.isSelected) {
                    tabAt.select()
                }

                freeCourses.visibleCourseTabIndex = adapterPosition
            }
        })

        tabLayout.clearOnTabSelectedListeners()
        if (!ViewCompat.isAttachedToWindow(tabLayout)) {
            tabLayout.clearOnTabSelectedListeners()
        } else {
            tabLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)

                    tabLayout.clearOnTabSelectedListeners()
                }
            })
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                if (tab.position < 0) return

                // Tabs beyond the adapter's item count are ignored; the adapter is set earlier in
                // this bind, so the !! holds.
                if (rvCourses.adapter!!.itemCount <= tab.position) {
                    return
                }

                rvCourses.scrollToPosition(tab.position)
                freeCourses.visibleCourseTabIndex = tab.position
                freeCourseCallback?.onFreeCourseDisplayChanged(freeCourses, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // A page tap first selects its tab, which scrolls to that page through the listener above,
        // then reports the page index to the two-argument onFreeCourseClick.
        freePlazaAdapter.setOnItemClickListener { _, _, position ->
            if (position < 0) {
                return@setOnItemClickListener
            }

            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnItemClickListener
            }

            val tabAt = tabLayout.getTabAt(position)
            if (tabAt != null && !tabAt.isSelected) {
                tabAt.select()
            }

            freeCourseCallback?.onFreeCourseClick(freeCourses, position)
        }

        // Compared by identity: an equal but new list object still rebuilds the tabs and pages,
        // unlike the item-by-item comparison in convertFreePlaza.
        if (rvCourses.tag !== courseList) {
            tabLayout.removeAllTabs()
            courseList.forEach { courseWrapper ->
                tabLayout.addTab(tabLayout.newTab().setText(courseWrapper.studyTargetLabelName))
            }

            freePlazaAdapter.setList(courseList)

            rvCourses.tag = courseList
        }

        var visibleCourseTabIndex = freeCourses.visibleCourseTabIndex
        if (visibleCourseTabIndex < 0 || visibleCourseTabIndex >= courseList.size) {
            visibleCourseTabIndex = 0
        }

        freeCourses.visibleCourseTabIndex = visibleCourseTabIndex

        tabLayout.selectTab(tabLayout.getTabAt(visibleCourseTabIndex))
    }

    /**
     * Shows one category per ViewPager2 page, 20dp apart, with the tab strip linked through a
     * MyTabLayoutMediator attached on every bind; the tab listener added here does nothing. Pages
     * are replaced only when courseList differs by identity from the list stored in the pager's
     * tag, and the saved tab index is clamped to the categories before it is selected.
     */
    private fun convertFreePlazaViewPager(
        holder: BaseViewHolder,
        item: FamousTeacherMultiItemEntity
    ) {
        val freeCourses = item.obj as PlayableFreeCourses

        holder.itemView.tag = freeCourses

        val courseList = freeCourses.courseList!!

        val tabLayout = holder.getView<TabLayout>(R.id.tabLayout)
        val rvCourses = holder.getView<MyViewPager2>(R.id.viewPagerCourses)
        rvCourses.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val videoContainer = holder.getView<HomeVideoContainerLayout>(R.id.layout_video_container)

        var freePlazaAdapter = rvCourses.adapter as? FreePlazaCourseAdapter
        if (freePlazaAdapter == null) {
            freePlazaAdapter = FreePlazaCourseAdapter()
            rvCourses.adapter = freePlazaAdapter
            rvCourses.setPageTransformer(MarginPageTransformer(ConvertUtils.dp2px(20f)))
        }

        videoContainer.setCallback(object : HomeVideoContainerLayout.Callback {
            override fun onTabClick() {
            }

            override fun onMuteChanged(mute: Boolean) {
            }

            override fun onVideoSeekTo(seekTo: Long) {
            }
        })

        tabLayout.clearOnTabSelectedListeners()
        if (!ViewCompat.isAttachedToWindow(tabLayout)) {
            tabLayout.clearOnTabSelectedListeners()
        } else {
            tabLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)

                    tabLayout.clearOnTabSelectedListeners()
                }
            })
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // A page tap reports the page index to the two-argument onFreeCourseClick, after dropping
        // negative positions and taps for which checkIfTooFast is true.
        freePlazaAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0) {
                return@setOnItemClickListener
            }

            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnItemClickListener
            }

            freeCourseCallback?.onFreeCourseClick(freeCourses, position)
        }

        if (rvCourses.tag !== courseList) {
            freePlazaAdapter.setList(courseList)

            rvCourses.tag = courseList
        }

        var visibleCourseTabIndex = freeCourses.visibleCourseTabIndex
        if (visibleCourseTabIndex < 0 || visibleCourseTabIndex >= courseList.size) {
            visibleCourseTabIndex = 0
        }

        freeCourses.visibleCourseTabIndex = visibleCourseTabIndex

        MyTabLayoutMediator(tabLayout, rvCourses) { _, _ -> }.attach()

        tabLayout.selectTab(tabLayout.getTabAt(visibleCourseTabIndex))
    }

    /**
     * Binds a welfare course row as a horizontal list with WelfareCourseAdapter, creating its
     * scroll and click listeners on the first bind only. Clicks report viewType 35 with the
     * position and the course at it. Data is replaced and fully refreshed on each bind, and
     * infinite scrolling is bound again only when the list's contents differ from the last list
     * stored in the tag.
     */
    private fun convertWelfare(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        setExposureTag(holder.itemView, ExposureEntity(103))

        val courseListView = holder.getView<FixedRecyclerView>(R.id.rvCourse).apply {
            setupHorizontalWithSameDirectionParent()
        }

        if (courseListView.adapter == null) {
            courseListView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            val courseAdapter = WelfareCourseAdapter(true)
            courseListView.adapter = courseAdapter

            courseListView.clearOnScrollListeners()
            // Added only while the adapter is being created, so rebinding does not add it again.
            courseListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dx != 0) {
                        // keep the parent from taking over horizontal drags
                        courseListView.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            })
            courseAdapter.setOnItemClickListener { _, _, position ->
                mOnCourseClickListener?.invoke(
                    35,
                    position,
                    courseAdapter.getItem(position),
                    null
                )
            }
        }

        val newAdapter = courseListView.adapter as WelfareCourseAdapter
        val data = item.obj as? MutableList<CourseEntity>
        if (data != null) {
            newAdapter.data = data
        } else {
            newAdapter.setNewInstance(null)
        }

        newAdapter.notifyDataSetChanged()
        // The tag holds the same list object as adapter.data, and != compares items, so a new list
        // with the same courses keeps the earlier infinite-scroll binding.
        if (courseListView.tag != newAdapter.data) {
            val lifecycleOwner =
                LifeCycleUtils.getLifecycleOwner(recyclerView, true)
            InfiniteScrollHelper.bindRecyclerView(
                courseListView, lifecycleOwner, 100, 10, true
            )

            courseListView.tag = newAdapter.data
        }
    }

    /**
     * Binds the welfare row with an auto-scrolling horizontal list; its adapter and listeners are
     * created on the first bind only, and clicks report viewType 35 with the position and course
     * the adapter passes. setData takes the list, or null when obj is not a list, and the full
     * refresh follows.
     */
    private fun convertWelfareV2(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        setExposureTag(holder.itemView, ExposureEntity(103))

        val rvCourse = holder.getView<AutoScrollRecyclerView>(R.id.rvCourse).apply {
            setupHorizontalWithSameDirectionParent()
        }

        if (rvCourse.adapter == null) {
            rvCourse.layoutManager =
                AutoScrollLinearLayoutManager(context, RecyclerView.HORIZONTAL)

            val courseAdapter = WelfareCourseAdapterV2()
            rvCourse.adapter = courseAdapter

            rvCourse.clearOnScrollListeners()
            rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dx != 0) {
                        // keep the parent from taking over horizontal drags
                        rvCourse.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            })
            courseAdapter.setOnItemClickListener { position, course ->
                mOnCourseClickListener?.invoke(
                    35,
                    position,
                    course,
                    null
                )
            }
        }

        val adapter = rvCourse.adapter as WelfareCourseAdapterV2
        val data = item.obj as? MutableList<CourseEntity>
        adapter.setData(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * Binds the gold-medal list with an expand toggle kept in item.extra, which must be a Boolean
     * or the cast throws. The button appears only for more than 2 courses, and its label and arrow
     * follow the flag: 270 degrees when expanded, 90 when not. A tap flips the flag and rebinds
     * the row, so setExpand receives the new value. Example: 5 courses with extra false show the
     * collapsed label; one tap sets it true, and the rebind turns the arrow to 270.
     */
    private fun convertGoldMedal(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        setExposureTag(holder.itemView, ExposureEntity(116))

        val rvCourse = holder.getView<RecyclerView>(R.id.rvCourse)

        if (rvCourse.adapter == null) {
            rvCourse.layoutManager = FixedLinearLayoutManager(context)
            val adapter = GoldMedalAdapter()
            rvCourse.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                mOnCourseClickListener?.invoke(
                    40,
                    position,
                    adapter.getItem(position),
                    null
                )
            }
        }
        val adapter = rvCourse.adapter as GoldMedalAdapter
        val data = item.obj as? MutableList<CourseEntity>
        if (data != null) {
            adapter.data = data
        } else {
            adapter.setNewInstance(null)
        }

        adapter.setExpand(item.extra as Boolean)

        val btnExpand = holder.getView<LinearLayout>(R.id.btnExpand)
        val tvExpand = holder.getView<TextView>(R.id.tvExpand)
        val ivExpand = holder.getView<ImageView>(R.id.ivExpand)

        if (data != null && data.size > 2) {
            btnExpand.visibility = View.VISIBLE
            if (item.extra == true) {
                tvExpand.text = "\u0046\u006F\u006C\u0064"
                ivExpand.rotation = 270f
            } else {
                tvExpand.text = "\u004D\u006F\u0072\u0065"
                ivExpand.rotation = 90f
            }
        } else {
            btnExpand.visibility = View.GONE
        }
        // Set on every bind, even when the button is hidden, so a tap always flips the item bound
        // last.
        btnExpand.setOnClickListener {
            item.extra = !(item.extra as Boolean)
            notifyItemChanged(holder.bindingAdapterPosition)
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Uses the same nested-list pattern as the classify row, with RecommendAdapterV3 and a
     * vertical layout manager; clicks report viewType 80 with the position and course.
     */
    private fun convertRecommend(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        setExposureTag(holder.itemView, ExposureEntity(105))

        val rvCourse = holder.getView<RecyclerView>(R.id.rvCourse)
        if (rvCourse.adapter == null) {
            rvCourse.layoutManager = FixedLinearLayoutManager(context)
            val adapter = RecommendAdapterV3()
            rvCourse.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                mOnCourseClickListener?.invoke(
                    80,
                    position,
                    adapter.getItem(position),
                    null
                )
            }
        }
        val adapter = rvCourse.adapter as RecommendAdapterV3
        val data = item.obj as? MutableList<CourseEntity>
        if (data != null) {
            adapter.data = data
        } else {
            adapter.setNewInstance(null)
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Binds one ranked course, where typeIndex is its rank from 0. Ranks 0 to 2 show a medal image
     * and hide the number; higher ranks show typeIndex + 1 as text and clear the image, so rank 4
     * reads "5". The line view is hidden for rank 0. The comment strip shows only when the course
     * has comments; a tap on it records click 105 and opens the course detail page, and a tap on
     * the card reports viewType 80 with the rank and course.
     */
    private fun convertRecommendCourse(holder: BaseViewHolder, item: FamousTeacherMultiItemEntity) {
        val course = item.obj as CourseEntity
        setExposureTag(holder.itemView, ExposureEntity(105, course), true)
        val lastIndex = item.typeIndex
        val img = holder.getView<ImageView>(R.id.ivImage)
        img.load(course.cover, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
        holder.setText(R.id.tvName, course.name)
                .setText(R.id.tvNumber, StringUtil.getCommentNum(course.courseStatistic.applyCount) + "人已学")
                .setGone(R.id.line, lastIndex == 0)
                .setText(R.id.tvPrice, SpanUtil.getAbsoluteSizeText("¥" + course.price.format(), 10, 0, 1))
        if (lastIndex > 2) {
            holder.setGone(R.id.ivSort, true)
            holder.setGone(R.id.tvSort, false)
        } else {
            holder.setGone(R.id.ivSort, false)
            holder.setGone(R.id.tvSort, true)
        }
        holder.setText(R.id.tvSort, (lastIndex + 1).toString())
        val ivSort = holder.getView<ImageView>(R.id.ivSort)
        when (lastIndex) {
            0 -> {
                ivSort.setImageResource(R.mipmap.study_course_ranking_1)
            }
            1 -> {
                ivSort.setImageResource(R.mipmap.study_course_ranking_2)
            }
            2 -> {
                ivSort.setImageResource(R.mipmap.study_course_ranking_3)
            }
            else -> {
                ivSort.setImageBitmap(null)
            }
        }
        holder.getView<ConstraintLayout>(R.id.clCourse).setOnClickListener {
            mOnCourseClickListener?.invoke(
                80,
                item.typeIndex,
                course,
                null
            )
        }

        val flFlipView = holder.getView<FrameLayout>(R.id.flFlipView)
        val rvNews = holder.getView<CourseNewsRecyclerView>(R.id.rvNews)
        val data = course.comments
        if (data == null || data.isEmpty()) {
            flFlipView.visibility = View.GONE
        } else {
            flFlipView.visibility = View.VISIBLE
        }
        flFlipView.setOnClickListener {
            StudyStaticsHelper.trackClickEvent(105)
            RouterStudy.navigateCourseDetailPage(course.id, 21, false, 2)
        }
        // Called even when the comments are null or empty, so the nested adapter is always given
        // this course's data.
        convertCourseNews(rvNews, course, course.comments)
    }

    /**
     * Creates the vertical auto-scrolling layout manager and CourseNewsAdapterV2 once per list
     * view, then on every call hands over the comments, which may be null, and the course, with
     * setData run before setCourse.
     */
    private fun convertCourseNews(
        rvNes: CourseNewsRecyclerView,
        course: CourseEntity?,
        commons: MutableList<CourseCommentEntity?>?
    ) {
        if (rvNes.adapter == null) {
            rvNes.layoutManager = AutoScrollLinearLayoutManager(context, LinearLayout.VERTICAL)
            rvNes.adapter = CourseNewsAdapterV2()
        }
        val adapter = rvNes.adapter as CourseNewsAdapterV2
        adapter.setData(commons)
        adapter.setCourse(course)
    }

    /**
     * Single outlet for course clicks. viewType is the section (60, 35, 40 or 80 in the binders,
     * or the row's itemType in convertPlan); index is a position, a rank or an action (0 share, 1
     * speak); item is the course or null; extra carries the parent category in the classify row.
     */
    private var mOnCourseClickListener: ((viewType: Int, index: Int, item: CourseEntity?, extra: Any?) -> Unit)? =
        null

    /**
     * Passing null stops the reports.
     */
    fun setOnCourseClickListener(l: ((viewType: Int, index: Int, item: CourseEntity?, extra: Any?) -> Unit)?) {
        mOnCourseClickListener = l
    }

    /**
     * For a free-plaza row, bindingAdapterPosition counts header rows, so headerLayoutCount is
     * subtracted to get the data index. getItemOrNull gives null when that index is out of range,
     * for example -1 from NO_POSITION, and then nothing runs. Other row types get only the base
     * behaviour.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A free-plaza row's list and tabs drop their listeners when it leaves the window, and a
        // row back from the view cache is not bound again: it is bound here to get them back.
        if (holder.itemViewType == 30) {
            getItemOrNull(holder.bindingAdapterPosition - headerLayoutCount)?.let { convertFreePlaza(holder, it) }
        }
    }

    /**
     * Events from the free-course row, delivered through freeCourseCallback.
     */
    interface FreeCourseCallback {
        /**
         * delay is false in every call made in this adapter.
         */
        fun onFreeCourseDisplayChanged(data: PlayableFreeCourses, delay: Boolean)

        /**
         * Called only by the one-page-per-category binders, with the page index.
         */
        @Deprecated("4.2不用了")
        fun onFreeCourseClick(data: PlayableFreeCourses, index: Int)

        /**
         * Called by convertFreePlaza's page clicks with the tapped course.
         */
        fun onFreeCourseClick(data: FreeCourseEntity)

        /**
         * action is HomeFreeCourseAdapter's own code, passed on unchanged.
         */
        fun onFreeCourseActionClick(item: FreeCourseEntity, action: Int)
    }

    interface AssistantAnchorListener {
        fun onAnchorViewLaidOut(view: View)
    }
}
