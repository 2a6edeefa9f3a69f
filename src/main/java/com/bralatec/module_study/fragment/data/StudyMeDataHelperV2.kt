/*
 * Drives the vertical list of a study "me" page from one MultiTypeAdapter that holds a fixed top
 * statistics section, a horizontal strip of courses in progress and a task bar, followed by
 * study-plan comment rows. init must run first: it stores the RecyclerView, registers a binder for
 * each item class, seeds the three fixed items and installs a scroll listener. That listener tints
 * a stub view once the top section has scrolled out and reports exposures when scrolling stops.
 * Each later update method finds its item in the shared adapter list, mutates it in place and
 * notifies only the affected rows.
 */
package com.bralatec.module_study.fragment.data

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RLinearLayout
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity
import com.bralatec.lib_base.bean.study.ChallengeRulesAndPosterEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.NewsEntryEntity
import com.bralatec.lib_base.bean.study.StudyPlanStageEntity
import com.bralatec.lib_base.bean.study.StudyTargetCommentEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.scanForActivity
import com.bralatec.lib_common.common.CourseCartHelper
import com.bralatec.lib_common.router.RouterMain
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.router.RouterUserCenter
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.lib_common.utils.NumberUtils
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.utils.collectExposure
import com.bralatec.lib_common.utils.setExposureTag
import com.bralatec.lib_common.widget.ExpandableTextView
import com.bralatec.lib_common.widget.FixedRecyclerView
import com.bralatec.lib_common.widget.FlipView
import com.bralatec.lib_common.widget.notifyDataSetChangedCompat
import com.bralatec.lib_common.widget.notifyItemChangedCompat
import com.bralatec.lib_common.widget.notifyItemRangeInsertedCompat
import com.bralatec.lib_common.widget.rv.ItemViewBinder
import com.bralatec.lib_common.widget.rv.MultiTypeAdapter
import com.bralatec.lib_common.widget.rv.ViewHolderInflater
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.course.StudyingActivity
import com.bralatec.module_study.activity.news.NewsDetailsActivity
import com.bralatec.module_study.activity.news.NewsListActivity
import com.bralatec.module_study.activity.qa.StudyQAActivity
import com.bralatec.module_study.adapter.StageCourseAdapter
import com.bralatec.module_study.fragment.data.CommonBinders.BaseCourseViewHolder
import com.bralatec.module_study.fragment.data.CommonItems.MultipleItem
import com.bralatec.module_study.fragment.data.CommonItems.StudyTargetCourseItem
import com.bralatec.module_study.fragment.data.CommonItems.StudyingCourseItem
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.view.StudyTargetJoinButton
import kotlin.collections.emptyList

/**
 * Keeps the RecyclerView, the stub view and the measured top-section height between calls, so init
 * must run before any update method or those methods return without doing anything.
 */
@Deprecated(message = "")
class StudyMeDataHelperV2 {
    /**
     * Page-level click callbacks; init passes it on to the top-section binder adapter and to
     * StudyTargetViewBinder.
     */
    private var listener: StudyMePageClickListener? = null
    /**
     * Set by init; each update method reads the adapter and its item list from here and returns
     * early while it is null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Optional view shown behind the list top; handleTopSectionVisible switches its background and
     * stores the last state in its tag.
     */
    private var topStubView: View? = null
    /**
     * Background given to the stub view once the top section has scrolled out of view.
     */
    private val topBackgroundPending = Color.parseColor("#FFF7F7F7")
    /**
     * Height in pixels of the top-section item, written by its layout callback; -1 until the first
     * layout, and while it stays at or below zero the scroll check always treats the section as
     * visible.
     */
    private var topSectionSize:Int = -1

    /**
     * Sets up the list, its adapter, its view binders and its scroll handling. It replaces every
     * scroll listener already on rv, and it resets the adapter items to exactly three rows: top
     * section at 0, studying courses at 1, task bar at 2.
     */
    fun init(rv: RecyclerView, topStubView: View?, listener: StudyMePageClickListener?) {
        this.topStubView = topStubView
        this.recyclerView = rv
        this.listener = listener

        // Clears every listener first so that calling init again on the same RecyclerView does not
        // stack several scroll handlers.
        rv.clearOnScrollListeners()
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Running sum of vertical deltas since this listener was added, used as the list's
            // scroll offset; it is never reset, so it is only right while the list starts at the
            // top.
            var scrollY = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: after scrolls of +300 and +350 the sum is 650; with a 600 px top
                // section the section is treated as scrolled out.
                scrollY = scrollY + dy

                // Ignores callbacks that arrive while the hosting activity is missing, finishing
                // or destroyed, so the stub view is not touched after teardown.
                val activity = recyclerView.context.scanForActivity()

                activity?:return
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }

                // The cast expects the LinearLayoutManager that init installs below; with no
                // layout manager the position falls back to -1.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                //需要 >= 0, 不用 == 0
                val firstCompletelyVisibleItemPosition =
                    layoutManager?.findFirstVisibleItemPosition() ?: -1

                // The item lookup only runs when the position is non-negative and the adapter is a
                // MultiTypeAdapter with items.
                val items = (recyclerView.adapter as MultiTypeAdapter?)?.items


                val item =
                    if (firstCompletelyVisibleItemPosition >= 0 && items != null) items[firstCompletelyVisibleItemPosition] else null

                // Hides (tints) only once the offset reaches a known positive section height.
                // Example: topSectionSize 600, scrollY 599 keeps it visible and scrollY 600 tints
                // the stub.
                if (scrollY >= topSectionSize && topSectionSize > 0) {
                    handleTopSectionVisible(false)
                } else {
                    handleTopSectionVisible(true)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Same lifecycle guard as onScrolled, so exposure tracking is skipped for a
                // finishing or destroyed activity.
                val activity = recyclerView.context.scanForActivity()

                activity?:return
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }

                // Exposures are gathered only when scrolling settles, so views that merely fly
                // past during a fling are not reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val visibleExposedViews = recyclerView.collectExposure()
                    StudyStaticsHelper.trackExposeForViews(visibleExposedViews)
                }
            }
        })


        // The binders are registered before items are assigned, so each item class already has a
        // binder when the first bind happens.
        var adapter = MultiTypeAdapter()
        adapter.register(
            StudyMeTopSectionItem::class.java,
            TopSectionViewBinder(object : StudyMePageActionClickListener {
                // Always reports the banner click as handled after forwarding it, even when no
                // page listener is set.
                override fun onBannerClick(): Boolean {
                    listener?.onBannerClick()
                    return true
                }

                // Handled only if the page listener exists and returns true; with a null listener
                // the result is false.
                override fun onChatMateActionClick(): Boolean {
                    return listener?.onChatMateActionClick() ?: false
                }

                // Returning false makes TopSectionViewBinder fall back to its own route for the
                // room action; the word action below behaves the same way.
                override fun onRoomActionClick(): Boolean {
                    return false
                }

                override fun onWordActionClick(): Boolean {
                    return false
                }
            }, object :
                OnLayoutListener {
                // Receives the top-section item's height on every layout change; the scroll
                // listener compares scrollY against this value.
                override fun onLayout(section: Class<*>, width: Int, height: Int) {
                    topSectionSize = height
                }
            })
        )
        // Each item class maps to exactly one binder, except StudyPlanCommentItem, which is linked
        // to three layouts below.
        adapter.register(StudyingCoursesContainerItem::class.java, HorizontalStudyingItemsViewHolder())
        adapter.register(TaskContainerBarItem::class.java, TasksViewBinder())
        adapter.register(StudyPlanItem::class.java, StudyTargetViewBinder(listener))
        // One item class, three binders: the linker picks one per item from its isFirst/isLast
        // flags.
        adapter.register(StudyPlanCommentItem::class).to(
            StudyTargetCommentViewBinder(),
            StudyTargetCommentWithHeaderViewBinder(),
            StudyTargetCommentWithFooterViewBinder()
        ).withKotlinClassLinker { _, item ->
            when {
                // isFirst is checked before isLast, so a single comment that is both first and
                // last gets the header layout, not the footer one.
                item.isFirst -> StudyTargetCommentWithHeaderViewBinder::class
                item.isLast -> StudyTargetCommentWithFooterViewBinder::class
                else -> StudyTargetCommentViewBinder::class
            }
        }
        // Fixed order: top section, studying courses, task bar. Comment rows are later appended
        // after these three; StudyPlanItem is not part of this seed list.
        var items = ArrayList<Any>()
        items.add(StudyMeTopSectionItem())
        items.add(StudyingCoursesContainerItem())
        items.add(TaskContainerBarItem())
        adapter.items = items
        // A vertical LinearLayoutManager is required, because the scroll listener casts to
        // LinearLayoutManager.
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        // Forces a full bind of the freshly seeded rows, all of which still hold empty data.
        rv.notifyDataSetChangedCompat()
    }

    /**
     * Switches the stub background between transparent (section visible) and topBackgroundPending
     * (section scrolled out). It does nothing when there is no stub view, and it skips the repaint
     * when the state has not changed.
     */
    private fun handleTopSectionVisible(visible: Boolean) {
        val view = topStubView
        view ?: return

        // The stub's tag is owned by this method and must hold a Boolean or be null, because it is
        // cast to Boolean below.
        val tagOld = view.tag

        val tag = !visible
        // Example: with tag == true already stored, another scroll that still reports hidden
        // returns here, so setBackgroundColor is not repeated on every frame.
        if (tagOld != null && tagOld as Boolean == tag) {
            return
        }

        // tag true means the section is hidden and the stub shows the opaque background; false
        // means the stub is transparent again.
        if (tag) {
            view.setBackgroundColor(topBackgroundPending)
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }

        // Stored after painting so the next call can compare against the state now on screen.
        view.tag = tag
    }

    /**
     * Applies up to three kinds of data at once, where a null argument means "leave that part
     * unchanged". It then picks the smallest notification that covers every change, falling back
     * to a full refresh when two top rows change or when existing comment rows are replaced.
     */
    fun populateData(
        studyingCourseItems: List<CourseEntity>?,
        studyStatisticsEntity: StudyStatisticsEntity?,
        topStudyTargetComments: List<StudyTargetCommentEntity>?
    ) {
        val rv = this.recyclerView
        rv ?: return
        // Expects init to have installed a MultiTypeAdapter; the list is mutated in place, so it
        // must be the adapter's live list.
        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        var studyingCourseContainerItemIndex = -1
        var topSectionItemIndex = -1
        // Set when the changes cannot be expressed as one item change plus an appended range.
        var needFullyRefresh = false
        var firstCommentItemIndex = -1

        // A non-null list replaces the strip contents, and an empty list makes the strip show its
        // empty text. A missing container item makes the non-null cast throw.
        if (studyingCourseItems != null) {
            // Container items compare equal to any instance of their class, so indexOf finds the
            // first row of this class whatever object it is.
            val studyingContainerItem =
                items.firstOrNull { it is StudyingCoursesContainerItem } as StudyingCoursesContainerItem
            studyingContainerItem.courseItems =
                studyingCourseItems.map { StudyingCourseItem(it)}

            studyingCourseContainerItemIndex = items.indexOf(studyingContainerItem)
        }

        // Statistics go into the top-section item; the strip and top section are then both dirty
        // and get one full refresh.
        if (studyStatisticsEntity != null) {
            val topSectionItem =
                items.firstOrNull { it is StudyMeTopSectionItem } as StudyMeTopSectionItem
            topSectionItem.studyStatisticsEntity = studyStatisticsEntity

            topSectionItemIndex = items.indexOf(topSectionItem)

            // both top items changed
            if (studyingCourseContainerItemIndex >= 0) {
                needFullyRefresh = true
            }
        }

        // Comment rows are always removed and re-appended at the end of the list, after the three
        // fixed rows.
        if (topStudyTargetComments != null) {
            val commentFirstItem =
                items.firstOrNull { it is StudyPlanCommentItem } as StudyPlanCommentItem?

            if (commentFirstItem != null) {
                firstCommentItemIndex = items.indexOf(commentFirstItem)
            }

            // Taken before removal and used as the insertion start below; it is only used that way
            // when no old comments existed, and then it equals the index of the first appended
            // row.
            val oldCommentsSize = items.size
            if (firstCommentItemIndex >= 0) {
                // Replacing old rows moves positions around, so any existing comment forces a full
                // refresh instead of a ranged insert.
                items.removeAll { it is StudyPlanCommentItem }
                needFullyRefresh = true
            }

            // Example: three comments become rows flagged (first), (middle), (last); a single
            // comment is flagged both first and last.
            for ((i, commentEntity) in topStudyTargetComments.withIndex()) {
                items.add(
                    StudyPlanCommentItem(
                        i == 0,
                        i == topStudyTargetComments.lastIndex,
                        commentEntity
                    )
                )
            }

            // Returns right after the full refresh, since it already rebinds the top rows as well.
            if (needFullyRefresh) {
                rv.notifyDataSetChangedCompat()
                return
            }

            // at most one of the top items changed
            val changedItemIndex =
                if (studyingCourseContainerItemIndex >= 0) studyingCourseContainerItemIndex else topSectionItemIndex
            // Example: only courses given plus 2 new comments on a 3-row list gives a change at
            // index 1 followed by an insert of 2 rows at index 3.
            if (changedItemIndex >= 0) {
                rv.notifyItemChangedCompat(changedItemIndex, 0)
            }

            // An empty comment list with no old comments changes nothing, so no insert is sent.
            if (topStudyTargetComments.isNotEmpty()) {
                rv.notifyItemRangeInsertedCompat(
                    oldCommentsSize,
                    topStudyTargetComments.size
                )
            }
        } else if (needFullyRefresh) {
            // Both top rows changed and there were no comments to handle.
            rv.notifyDataSetChangedCompat()
        } else if (studyingCourseContainerItemIndex >= 0) {
            // The Int payload 0 is not a String, so the strip binder skips its per-course path and
            // rebinds fully.
            rv.notifyItemChangedCompat(studyingCourseContainerItemIndex, 0)
        } else if (topSectionItemIndex >= 0) {
            rv.notifyItemChangedCompat(topSectionItemIndex, 0)
        }
    }

    /**
     * Sets the course-cart unread flag on the task bar and rebinds that row; the task bar binder
     * shows the dot only when statistics are also present.
     */
    fun updateCourseCartReadStatus(hasUnreadMessage: Boolean) {
        val rv = this.recyclerView
        rv ?: return
        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        val taskItemIndex: Int
        // Non-null cast: init must have seeded the task bar, or this throws.
        val taskItem =
            items.firstOrNull { it is TaskContainerBarItem } as TaskContainerBarItem
        taskItemIndex = items.indexOf(taskItem)

        taskItem.courseCartHasUnreadHint = hasUnreadMessage

        rv.notifyItemChangedCompat(taskItemIndex, 0)
    }

    /**
     * Replaces the news entries on the task bar. A null or empty list hides the news strip on the
     * next bind, while a non-empty one restarts its flipping.
     */
    fun updateNews(news: List<NewsEntryEntity>?) {
        val rv = this.recyclerView
        rv ?: return
        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        val taskItemIndex: Int
        val taskItem =
            items.firstOrNull { it is TaskContainerBarItem } as TaskContainerBarItem
        taskItemIndex = items.indexOf(taskItem)

        taskItem.news = news

        rv.notifyItemChangedCompat(taskItemIndex, 0)
    }

    /**
     * Replaces the whole course list of the studying strip and rebinds that row through a full
     * bind; an empty list shows the strip's empty text.
     */
    fun insertOrUpdateStudyingCourseItems(
        courseItems: List<CourseEntity>
    ) {

        val rv = this.recyclerView
        rv ?: return
        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        val studyingContainerItem =
            items.firstOrNull { it is StudyingCoursesContainerItem } as StudyingCoursesContainerItem
        // Builds new wrapper objects each call, so per-course updates that match by object
        // identity see only this latest list.
        studyingContainerItem.courseItems =
            courseItems.map { StudyingCourseItem(it)}
        val studyingCourseContainerItemIndex = items.indexOf(studyingContainerItem)

        rv.notifyItemChangedCompat(studyingCourseContainerItemIndex, 0)
    }

    /**
     * Copies progress fields from a fresh CourseEntity into matching course objects already shown
     * in the studying strip and in a target-course row. It then notifies each affected row with
     * the course id as payload.
     */
    fun updateStudyingCourseItem(
        courseItem: CourseEntity) {

        val rv = this.recyclerView
        rv?:return
        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        // A nullable cast is used here, so a list without the strip container just skips this
        // part.
        val studyingContainerItem =
            items.firstOrNull { it is StudyingCoursesContainerItem } as StudyingCoursesContainerItem?

        studyingContainerItem?.let {
            // 在 "在学" 列表中, 更新
            it.courseItems?.forEach { item ->
                if (courseItem == item.courseItem) {
                    // Mutates the entity held by the strip adapter, so the later rebind reads the
                    // new statistics, status and apply flag without replacing the list. Matching
                    // relies on CourseEntity's equality.
                    item.courseItem?.courseStatistic = courseItem.courseStatistic
                    item.courseItem?.studyStatus = courseItem.studyStatus
                    item.courseItem?.isApply = courseItem.isApply
                }
            }

            val studyingCourseContainerItemIndex = items.indexOf(it)
            if (studyingCourseContainerItemIndex >= 0) {
                // The id is passed as payload; when it is the single String payload, the strip
                // binder rebinds only that course card instead of the whole strip.
                rv.notifyItemChangedCompat(studyingCourseContainerItemIndex, courseItem.id)
            }
        }

        // 在目标课程列表中, 更新
        val courseStudyTargetItem =
            items.firstOrNull { it is StudyTargetCourseItem && it.courseItem == courseItem } as StudyTargetCourseItem?
        courseStudyTargetItem?.let {
            // Same field copy for a StudyTargetCourseItem row that holds an equal course; only the
            // first such row in the list is updated.
            val courseStudyTargetItemIndex = items.indexOf(it)

            it.courseItem?.courseStatistic = courseItem.courseStatistic
            it.courseItem?.studyStatus = courseItem.studyStatus
            it.courseItem?.isApply = courseItem.isApply

            if (courseStudyTargetItemIndex >= 0) {
                rv.notifyItemChangedCompat(courseStudyTargetItemIndex, courseItem.id)
            }
        }
    }

    /**
     * Pushes one statistics entity into both the top section and the task bar, and sets the cart
     * dot flag, which defaults to hidden when not given.
     */
    fun updateTopStudyStaticsAndTasks(
        entity: StudyStatisticsEntity, isCartRedHintRequireToShow:Boolean = false) {
        val rv = this.recyclerView
        rv?:return
        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        // Each run block is self-contained and sends its own item-change notification, so two rows
        // are rebound.
        run {
            val topSectionItem =
                items.firstOrNull { it is StudyMeTopSectionItem } as StudyMeTopSectionItem
            topSectionItem.studyStatisticsEntity = entity

            val topSectionItemIndex = items.indexOf(topSectionItem)

            rv.notifyItemChangedCompat(topSectionItemIndex, 0)
        }

        run {
            val taskBarItem =
                items.firstOrNull { it is TaskContainerBarItem } as TaskContainerBarItem
            val taskBarItemIndex = items.indexOf(taskBarItem)

            taskBarItem.statisticsEntity = entity
            // Overwrites any earlier unread state set by updateCourseCartReadStatus.
            taskBarItem.courseCartHasUnreadHint = isCartRedHintRequireToShow

            rv.notifyItemChangedCompat(taskBarItemIndex, 0)
        }
    }

    /**
     * Stores the challenge poster on the task bar; the banner area is shown only if the poster's
     * studyBanner is non-empty.
     */
    fun updateTopStudyBanner(entity: ChallengeRulesAndPosterEntity) {
        val rv = this.recyclerView
        rv ?: return
        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        run {
            val taskBarItem =
                items.firstOrNull { it is TaskContainerBarItem } as TaskContainerBarItem
            val taskBarItemIndex = items.indexOf(taskBarItem)

            taskBarItem.studyChallengeRulesAndPoster = entity

            rv.notifyItemChangedCompat(taskBarItemIndex, 0)
        }
    }

    /**
     * Stores the study-plan guide image URL; a null or empty value hides the guide block on the
     * next bind.
     */
    fun updateStudyPlanGuide(studyPlanGuide: String?) {
        val rv = this.recyclerView
        rv ?: return
        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        val taskBarItem =
            items.firstOrNull { it is TaskContainerBarItem } as TaskContainerBarItem
        taskBarItem.studyPlanGuide = studyPlanGuide

        val taskBarItemIndex = items.indexOf(taskBarItem)

        rv.notifyItemChangedCompat(taskBarItemIndex, 0)
    }

    /**
     * Writes the target headers into the top section so its targets line is rebuilt. It returns
     * without change when the list is not set up or the headers are empty.
     */
    fun insertOrUpdateStudyTargetsWithTopSectionTargets(
        allHeaders: List<StudyTargetEntity>,
        checkedTargetId: String?,
        targetContentEntity: TargetStudyPlanEntity?
    ) {

        if (recyclerView == null) {
            return
        }

        if (allHeaders.isNullOrEmpty()) {
            return
        }

        val rv = this.recyclerView ?: return
        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        val topSectionItem =
            items.firstOrNull { it is StudyMeTopSectionItem } as StudyMeTopSectionItem
        // An empty header list never reaches this line, so an existing targets line keeps its old
        // text in that case.
        topSectionItem.apply { this.allTargetHeaders = allHeaders }

        val topSectionIndex = items.indexOf(topSectionItem)

        // No payload here, which makes a full rebind of the top-section row.
        rv.notifyItemChangedCompat(topSectionIndex)
    }

    /**
     * Updates the selected target and its plan on the StudyPlanItem row, and returns quietly when
     * the list holds no such row.
     */
    fun updateUserStudyTargetCourses(
        checkedTargetId: String?,
        targetContentEntity: TargetStudyPlanEntity?
    ) {
        val rv = this.recyclerView ?: return
        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        // A nullable cast with an elvis return, so an absent row is not an error.
        val targetCoursesItem = items.firstOrNull { it is StudyPlanItem } as StudyPlanItem? ?: return
        targetCoursesItem.checkedTargetId = checkedTargetId
        targetCoursesItem.targetContentEntity = targetContentEntity
        val targetCoursesIndex = items.indexOf(targetCoursesItem)

        rv.notifyItemChangedCompat(targetCoursesIndex)
    }

    /**
     * Comment-only form of the comment handling in populateData: null does nothing, and otherwise
     * all comment rows are replaced at the list end.
     */
    fun insertOrUpdateStudyTargetComments(topStudyTargetComments: List<StudyTargetCommentEntity>?) {

        val rv = this.recyclerView ?: return

        val items = (rv.adapter as MultiTypeAdapter).items as MutableList<MultipleItem>

        // 新增或者更新学习圈动态
        if (topStudyTargetComments != null) {
            var needFullyRefresh = false

            // 找到评论起始下标
            val commentFirstItem =
                items.firstOrNull { it is StudyPlanCommentItem } as StudyPlanCommentItem?

            val firstCommentItemIndex =
                if (commentFirstItem != null) items.indexOf(commentFirstItem) else -1

            // 原来有评论
            val oldCommentsSize = items.size
            // Existing comments are removed, so positions shift and a full refresh is needed.
            // Without old comments the new rows are a pure append from oldCommentsSize.
            if (firstCommentItemIndex >= 0) {
                items.removeAll { it is StudyPlanCommentItem }
                needFullyRefresh = true
            }

            for ((i, commentEntity) in topStudyTargetComments.withIndex()) {
                items.add(
                    StudyPlanCommentItem(
                        i == 0,
                        i == topStudyTargetComments.lastIndex,
                        commentEntity
                    )
                )
            }

            // Example: no old comments and 4 new ones on a 3-row list sends an insert of 4 rows at
            // position 3.
            if (needFullyRefresh) {
                rv.notifyDataSetChangedCompat()
            } else if (topStudyTargetComments.isNotEmpty()) {
                rv.notifyItemRangeInsertedCompat(
                    oldCommentsSize,
                    topStudyTargetComments.size
                )
            }

        }
    }


    /**
     * Callbacks the page supplies to init; onChatMateActionClick returns whether the click was
     * handled.
     */
    interface StudyMePageClickListener {
        fun onBannerClick()

        fun onStudyTargetClick(allHeaders: List<StudyTargetEntity>?, checkedTargetId: String?)

        /**
         * Its result is passed through unchanged by the adapter built in init.
         */
        fun onChatMateActionClick(): Boolean
    }

    /**
     * Lets the top-section binder ask the host first: true means the click is handled, and false
     * or a null listener makes the word and room actions navigate to their default routes.
     */
    interface StudyMePageActionClickListener {
        fun onWordActionClick(): Boolean

        fun onChatMateActionClick(): Boolean

        fun onRoomActionClick(): Boolean

        fun onBannerClick(): Boolean
    }


    /**
     * Holder for the top-section data. Any two instances compare equal, so list lookups by indexOf
     * find whichever instance of this class comes first.
     */
    class StudyMeTopSectionItem() : MultipleItem {
        var studyStatisticsEntity: StudyStatisticsEntity? = null

        var allTargetHeaders: List<StudyTargetEntity>? = null

        constructor(studyStatisticsEntity: StudyStatisticsEntity) : this() {
            this.studyStatisticsEntity = studyStatisticsEntity
        }

        /**
         * Class-only equality matching the class-based hashCode below; item contents play no part.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    class StudyingCoursesContainerItem() : MultipleItem {
        var courseItems: List<StudyingCourseItem>? = null

        constructor(courseItems: List<StudyingCourseItem>) : this() {
            this.courseItems = courseItems
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    /**
     * One comment row; isFirst/isLast choose the layout variant, and isCommentExpand records the
     * text's expand state.
     */
    class StudyPlanCommentItem() : MultipleItem {
        constructor(isFirst: Boolean) : this() {
            this.isFirst = isFirst
        }

        constructor(isFirst: Boolean, isLast: Boolean) : this() {
            this.isFirst = isFirst
            this.isLast = isLast
        }

        constructor(
            isFirst: Boolean,
            isLast: Boolean,
            commentItem: StudyTargetCommentEntity?
        ) : this() {
            this.isFirst = isFirst
            this.isLast = isLast
            this.commentItem = commentItem
        }

        var commentItem: StudyTargetCommentEntity? = null
        var isFirst: Boolean = false
        var isLast: Boolean = false
        var isCommentExpand: Boolean = false

        /**
         * Two rows are equal when they wrap equal comment entities, so the flags and expand state
         * do not count.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as StudyPlanCommentItem

            if (commentItem != other.commentItem) return false

            return true
        }

        /**
         * Uses the same field as equals; a row without a comment hashes to 0.
         */
        override fun hashCode(): Int {
            return commentItem?.hashCode() ?: 0
        }
    }

    /**
     * Holds the selected target, all target headers and the plan content for the study-target row;
     * equality is by class only.
     */
    class StudyPlanItem() : MultipleItem {

        /**
         * Returns the name of the header whose id equals checkedTargetId. Missing headers, an
         * empty id or no match yield an empty string.
         */
        fun getCurrentTargetName(): String {
            if (allHeaders.isNullOrEmpty() || TextUtils.isEmpty(checkedTargetId)) {
                return ""
            }

            // Example: headers [(id "a", name "X"), (id "b", name "Y")] with checkedTargetId "b"
            // gives "Y".
            return allHeaders?.find { it.id == checkedTargetId }?.name ?: ""
        }

        var allHeaders: List<StudyTargetEntity>? = null
        var targetContentEntity: TargetStudyPlanEntity? = null
        var checkedTargetId: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    /**
     * Data for the task bar: statistics, news, study-plan guide URL, challenge poster and cart
     * unread flag, each updated by its own helper method.
     */
    class TaskContainerBarItem() : MultipleItem {
        var statisticsEntity: StudyStatisticsEntity? = null
        var news: List<NewsEntryEntity>? = null

        //study plan, challenge, study banners
        var studyPlanGuide: String? = null
        var studyChallengeRulesAndPoster: ChallengeRulesAndPosterEntity? = null
        /**
         * Shown only together with non-null statisticsEntity; a cart click clears it.
         */
        var courseCartHasUnreadHint: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    /**
     * Binds the top section: daily word count, study minutes, a joined targets line, exposure tags
     * and action clicks. It reports every layout size change through sizeListener.
     */
    class TopSectionViewBinder(
        val listener: StudyMePageActionClickListener? = null,
        val sizeListener: OnLayoutListener? = null
    ) :
        ItemViewBinder<StudyMeTopSectionItem, TopSectionViewBinder.ViewHolderInternal>() {

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewHolderInternal {
            return ViewHolderInternal(
                inflater.inflate(
                    R.layout.study_item_me_top_section_v2,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: ViewHolderInternal,
            item: StudyMeTopSectionItem
        ) {
            holder.setData(item)

            // The exposure tags are set on every bind so that collectExposure in the scroll
            // listener finds them on these action views.
            holder.getView<View>(R.id.layout_study_action_study_word).setExposureTag(
                ExposureEntity(106)
            )
            holder.getView<View>(R.id.layout_study_action_study_chat_mate)
                .setExposureTag(
                    ExposureEntity(107)
                )
            holder.getView<View>(R.id.layout_study_action_study_room).setExposureTag(
                ExposureEntity(108)
            )
        }

        /**
         * Inner so that click handling can reach the binder's listener and layout callbacks.
         */
        inner class ViewHolderInternal(itemView: View) : BaseViewHolder(itemView),
            View.OnClickListener {
            var itemData: StudyMeTopSectionItem? = null

            init {
                // Fires on each layout of the item view, so topSectionSize follows height changes
                // after data binds.
                itemView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    sizeListener?.onLayout(StudyMeTopSectionItem::class.java, v.width, v.height)
                }
                itemView.findViewById<View>(R.id.layout_study_action_study_word)
                    .setOnClickListener(this)
                itemView.findViewById<View>(R.id.layout_study_action_study_chat_mate)
                    .setOnClickListener(this)
                itemView.findViewById<View>(R.id.layout_study_action_study_room)
                    .setOnClickListener(this)
                itemView.findViewById<View>(R.id.tv_study_targets).setOnClickListener(this)
            }

            /**
             * Only fields that are set are written; null statistics or headers leave the previous
             * text on a recycled view.
             */
            fun setData(item: StudyMeTopSectionItem) {
                itemData = item
                item.studyStatisticsEntity?.let {
                    setText(
                        R.id.tv_study_action_study_word,
                        "${it.dayWordFinishCount}/${it.dayWordStudyCount}个"
                    )
                    // studyDuration is divided by 1000 and then 60 with integer division. Example:
                    // 754000 gives 12 and the text "12min".
                    val text = "${it.studyDuration / 1000 / 60}min"
                    // The start index text.length - 3 and length 3 cover the trailing "min" of the
                    // text.
                    setText(
                        R.id.tv_study_duration, SpanUtil.getAbsoluteSizeText(
                            text, 12,
                            text.length - 3, 3
                        )
                    )
                }

                item.allTargetHeaders?.let {
                    // Joins target names with " | ". Example: ["A", "B", "C"] gives "A | B | C",
                    // and an empty list gives empty text.
                    val stringBuffer = StringBuffer()
                    for (i in it.indices) {
                        val targetName = it[i].name
                        if (i > 0) {
                            stringBuffer.append(" | ")
                        }
                        stringBuffer.append(targetName)
                    }
                    setText(R.id.tv_study_targets, stringBuffer)
                }
            }

            override fun onClick(v: View?) {
                v ?: return

                // A click judged too fast by AntiShakeHelper is dropped before any listener or
                // route runs.
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return
                }
                when (v.id) {
                    R.id.layout_study_action_study_word -> {
                        // Navigates only when the listener is absent or returns anything but true.
                        if (listener?.onWordActionClick() != true) {
                            RouteCenter.navigate("/study/recite-words")
                        }
                    }
                    R.id.layout_study_action_study_chat_mate -> {
                        // There is no fallback route here; with no listener the click does
                        // nothing.
                        listener?.onChatMateActionClick()
                    }
                    R.id.layout_study_action_study_room -> {
                        if (listener?.onRoomActionClick() != true) {
                            RouteCenter.navigate("/study/study-rooms")
                        }
                    }
                    R.id.tv_study_targets -> {
                        RouteCenter.navigate("/user/profile/settings/archives")
                    }
                }
            }
        }
    }

    /**
     * Binds the studying-courses container. A full bind refills its inner horizontal adapter,
     * while a single String payload refreshes one course card by id.
     */
    class HorizontalStudyingItemsViewHolder() : ViewHolderInflater<StudyingCoursesContainerItem, HorizontalStudyingItemsViewHolder.CourseContainerViewHolderInternal>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CourseContainerViewHolderInternal {
            return CourseContainerViewHolderInternal(
                inflater.inflate(R.layout.study_item_me_studying_courses, parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: CourseContainerViewHolderInternal,
            item: StudyingCoursesContainerItem
        ) {
            holder.populateCourseItems(item)

            holder.itemView.setExposureTag(
                ExposureEntity(109)
            )
        }

        /**
         * Payload-aware bind: exactly one String payload is read as a course id and the
         * whole-container rebind is skipped.
         */
        override fun onBindViewHolder(
            holder: CourseContainerViewHolderInternal,
            item: StudyingCoursesContainerItem,
            payloads: List<Any>
        ) {
            val payload = payloads.firstOrNull()
            // With several payloads, or a non-String one such as the Int 0 used elsewhere, control
            // falls through to the superclass bind.
            if (payloads.size == 1) {
                when (payload) {
                    is String -> {
                        updateStudyingCourseItem(holder, payload)
                        return
                    }
                    else -> {}
                }
            }
            super.onBindViewHolder(holder, item, payloads)
        }

        private fun updateStudyingCourseItem(
            holder: CourseContainerViewHolderInternal,
            courseId: String
        ) {
            holder.updateStudyingCourseItem(courseId)
        }

        /**
         * Owns its inner adapter for the life of the view holder; rebinding swaps the data, not
         * the adapter.
         */
        class CourseContainerViewHolderInternal(itemView: View) : BaseViewHolder(itemView),
            View.OnClickListener {
            private val adapter = HorizontalStudyingCourseItemAdapter()
            private val recyclerView: FixedRecyclerView
            private val moreView: View

            init {
                recyclerView = itemView.findViewById(R.id.rv_studying_course_list)
                moreView = itemView.findViewById(R.id.tv_more_studying_courses)
                recyclerView.layoutManager = LinearLayoutManager(itemView.context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                recyclerView.adapter = adapter
                // The adapter and layout manager are set once here, so binds only push data.
                recyclerView.setupHorizontalWithSameDirectionParent()

                recyclerView.clearOnScrollListeners()
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})

                moreView.setOnClickListener(this)
            }

            fun updateStudyingCourseItem(item: StudyingCourseItem) {
                adapter.updateItem(item)
            }

            fun updateStudyingCourseItem(courseId: String) {
                adapter.updateItem(courseId)
            }

            /**
             * Three states from courseItems: null shows the progress bar, empty shows the empty
             * text, and a non-empty list fills the horizontal list.
             */
            fun populateCourseItems(data: StudyingCoursesContainerItem) {
                // A new container starts with null courseItems, so the strip shows loading until
                // populateData or insertOrUpdateStudyingCourseItems sets a list.
                if (data.courseItems == null) {
                    getView<View>(R.id.tv_studying_course_empty_text).visibility = View.GONE
                    getView<View>(R.id.rv_studying_course_list).visibility = View.GONE
                    getView<View>(R.id.pb_loading).visibility = View.VISIBLE
                } else {
                    // Here courseItems is non-null, so this test only catches an empty list.
                    if (data.courseItems.isNullOrEmpty()) {
                        getView<View>(R.id.rv_studying_course_list).visibility = View.GONE
                        getView<View>(R.id.pb_loading).visibility = View.GONE
                        getView<View>(R.id.tv_studying_course_empty_text).visibility = View.VISIBLE
                    } else {
                        adapter.populateItems(data.courseItems!!)

                        getView<View>(R.id.tv_studying_course_empty_text).visibility = View.GONE
                        getView<View>(R.id.pb_loading).visibility = View.GONE
                        getView<View>(R.id.rv_studying_course_list).visibility = View.VISIBLE
                    }
                }
            }

            override fun onClick(v: View?) {
                v?:return

                when(v.id) {
                    R.id.tv_more_studying_courses -> {
                        RouteCenter.navigate("/study/studying")
                    }
                }
            }
        }
    }

    /**
     * Plain RecyclerView adapter for the horizontal course cards, with one layout for bought
     * courses and another for the rest.
     */
    class HorizontalStudyingCourseItemAdapter :
        RecyclerView.Adapter<HorizontalStudyingCourseItemAdapter.CourseViewHolderInternal>() {
        /**
         * Holds the caller's list directly; populateItems replaces it and rebinds every card.
         */
        private var items: List<StudyingCourseItem> = emptyList()
        /**
         * View type for bought courses; every other course uses the adapter's default type.
         */
        private val ITEM_TYPE_BOUGHT = 1

        fun populateItems(items: List<StudyingCourseItem>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CourseViewHolderInternal {
            // Any type other than ITEM_TYPE_BOUGHT inflates the normal-course layout.
            val resId = when (viewType) {
                ITEM_TYPE_BOUGHT -> {
                    R.layout.study_item_me_studying_bought_course
                }
                else -> {
                    R.layout.study_item_me_studying_normal_course
                }
            }
            return CourseViewHolderInternal(
                LayoutInflater.from(parent.context).inflate(resId, parent, false)
            )
        }

        override fun onBindViewHolder(holder: CourseViewHolderInternal, position: Int) {
            val item = items[position]

            holder.setData(item)

            holder.itemView.setExposureTag(
                ExposureEntity(109, item.courseItem)
            )
        }

        override fun onBindViewHolder(
            holder: CourseViewHolderInternal,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // The superclass method, by RecyclerView's contract, forwards to the two-argument
            // bind, so every payload makes a full card rebind.
            super.onBindViewHolder(holder, position, payloads)
        }


        override fun getItemCount(): Int = items.size


        /**
         * The bought layout is used only when isBought is exactly true; null or false use the
         * default type.
         */
        override fun getItemViewType(position: Int): Int {
            if (items.get(position).courseItem?.isBought == true) {
                return ITEM_TYPE_BOUGHT
            }

            // The RecyclerView.Adapter default returns 0, which differs from ITEM_TYPE_BOUGHT.
            return super.getItemViewType(position)
        }

        /**
         * Looks up a card by course id and rebinds it. The last match wins if ids repeat, and an
         * unknown id does nothing.
         */
        fun updateItem(courseId: String) {
            // Example: ids ["a", "b", "a"] with "a" gives index 2.
            val index = items.indexOfLast { it.courseItem?.id == courseId }
            index.takeIf { it >= 0 }?.let {
                notifyItemChanged(it, 0)
            }
        }

        /**
         * Matches by the item's own equality and rebinds the first match; an item not in the list
         * is ignored.
         */
        fun updateItem(item: StudyingCourseItem) {
            val index = items.indexOf(item)
            index.takeIf { it >= 0 }?.let {
                notifyItemChanged(it, 0)
            }
        }

        /**
         * One course card; the shared base class does the common binding before the bought or
         * normal specifics.
         */
        class CourseViewHolderInternal(itemView: View) : BaseCourseViewHolder<StudyingCourseItem>(itemView) {

            override fun setData(item: StudyingCourseItem) {
                super.setData(item)

                // courseItem must be non-null here because it is force-unwrapped in both branches.
                if (item.courseItem?.isBought == true) {
                    CommonBinders.populateBoughtCourseItemData(this, item.courseItem!!, false, false, false)
                } else {
                    CommonBinders.populateNormalCourseItemData(this, item.courseItem!!, true, true, true)
                }

                // Card titles always take two lines, even for short names, so the cards keep one
                // height.
                getViewOrNull<TextView>(R.id.tv_course_name)?.apply {
                    setSingleLine(false)
                    setLines(2)
                    configExactLines(this, 2, false)
                }
            }


            /**
             * Fixed source code returned to the base view holder for this strip.
             */
            override fun getCourseSource(): Int {
                return 25
            }

            override fun onClick(clickView: View?) {
                super.onClick(clickView)

                // Only a click on the whole card is tracked; clicks on child views handled by the
                // base class are not.
                if (clickView == itemView) {
                    itemData?.let {
                        StudyStaticsHelper.trackCourseClickEvent(
                            109,
                            it.courseItem!!.id
                        )
                    }
                }
            }
        }
    }

    /**
     * Binds the task bar: statistic counters, challenge banner, study-plan guide, a flipping news
     * strip and the shortcut buttons.
     */
    class TasksViewBinder() :
        ItemViewBinder<TaskContainerBarItem, TasksViewBinder.ViewHolder>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewHolder {
            return ViewHolder(
                inflater.inflate(
                    R.layout.study_item_me_tasks_bar_v2,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            item: TaskContainerBarItem
        ) {
            // Data is bound before the tags, and the exposure tags are set again on every bind.
            holder.setData(item)
            holder.getView<View>(R.id.layout_action_view_course_cart)
                .setExposureTag(ExposureEntity(113))
            holder.getView<View>(R.id.layout_action_view_points_task)
                .setExposureTag(ExposureEntity(110))
            holder.getView<View>(R.id.layout_action_view_coupons)
                .setExposureTag(ExposureEntity(111))
            holder.getView<View>(R.id.layout_action_view_my_money)
                .setExposureTag(ExposureEntity(112))
            holder.getView<View>(R.id.ivStudyPlanGuide).setExposureTag(
                ExposureEntity(114)
            )
        }

        /**
         * Click listeners are attached once per view holder; onClick reads itemData, which setData
         * updates on every bind.
         */
        inner class ViewHolder(itemView: View) :
            BaseViewHolder(itemView), View.OnClickListener {
            var itemData: TaskContainerBarItem? = null

            init {
                getView<View>(R.id.layout_action_view_course_cart).setOnClickListener(this)
                getView<View>(R.id.layout_action_view_points_task).setOnClickListener(this)
                getView<View>(R.id.layout_action_view_coupons).setOnClickListener(this)
                getView<View>(R.id.layout_action_view_my_money).setOnClickListener(this)
                getView<View>(R.id.iv_banner_for_challenge).setOnClickListener(this)
                getView<View>(R.id.ivStudyPlanGuide).setOnClickListener(this)
                getView<View>(R.id.btnNewsMore).setOnClickListener(this)
            }

            /**
             * Rebuilds each block from the item, hiding any block whose data is missing.
             */
            fun setData(item: TaskContainerBarItem) {
                itemData = item

                // Reset first so a recycled view never keeps a red dot from another bind.
                setVisible(R.id.view_course_cart_red_hint, false)

                //statics
                item.statisticsEntity?.let {
                    // The dot needs both statistics and the unread flag; without statistics it
                    // stays hidden.
                    if (itemData?.courseCartHasUnreadHint == true) {
                        setVisible(R.id.view_course_cart_red_hint, true)
                    }

                    setText(
                        R.id.tv_action_view_course_cart_statics,
                        it.studyCartCount.toString() + ""
                    )
                    setText(
                        R.id.tv_action_view_points_task_statics,
                        it.dailyTaskFinishCount.toString() + "/" + it.dailyTaskCount
                    )
                    setText(
                        R.id.tv_action_view_coupons_statics,
                        it.couponCount.toString() + ""
                    )
                    // The coin value goes through castToIntegerStringIfNecessary before the unit
                    // suffix is appended.
                    setText(
                        R.id.tv_action_view_my_money_statics,
                        NumberUtils.castToIntegerStringIfNecessary(it.coin) + "语贝"
                    )
                }

                //challenge
                val challengeLayout = getViewOrNull<View>(R.id.layout_banner_layout)
                val challengeBanner =
                    getViewOrNull<ImageView>(R.id.iv_banner_for_challenge)
                // The banner is shown only with a non-empty studyBanner URL, and the mipmap is
                // used as placeholder while it loads.
                if (item.studyChallengeRulesAndPoster != null && !TextUtils.isEmpty(item.studyChallengeRulesAndPoster?.studyBanner)) {
                    challengeLayout?.visibility = View.VISIBLE
                    challengeBanner?.load(
                        item.studyChallengeRulesAndPoster?.studyBanner,
                        R.mipmap.ic_study_challenge_banner,
                        R.mipmap.ic_study_challenge_banner,
                        R.mipmap.ic_study_challenge_banner,
                        false
                    )
                } else {
                    challengeLayout?.visibility = View.GONE
                }

                //study plan
                val studyPlan = getViewOrNull<ConstraintLayout>(R.id.clStudyPlanGuide)
                val studyPlanCover =
                    getViewOrNull<ImageView>(R.id.ivStudyPlanGuide)
                // The guide block is shown only when studyPlanGuide is non-empty.
                if (!TextUtils.isEmpty(item.studyPlanGuide)) {
                    studyPlan?.visibility = View.VISIBLE
                    studyPlanCover?.load(
                        item.studyPlanGuide,
                        R.mipmap.common_video_placeholder,
                        R.mipmap.common_video_placeholder,
                        R.mipmap.common_video_placeholder,
                        false
                    )
                } else {
                    studyPlan?.visibility = View.GONE
                }
                val layoutNews = getViewOrNull<RLinearLayout>(R.id.llNews)
                val flipNews = getView<FlipView>(R.id.fvNews)
                // Null or empty news hides the block; the flip view is left as it was.
                if (item.news.isNullOrEmpty()) {
                    layoutNews?.visibility = View.GONE
                } else {
                    layoutNews?.visibility = View.VISIBLE
                    // Set again on each bind so the click reads the current item's news; -1 from
                    // getCurrentPos means no entry is shown and the click is ignored.
                    flipNews.setOnClickListener {
                        val pos = flipNews.getCurrentPos()
                        if (pos != -1) {
                            val entity = item.news!![pos]
                            flipNews.context.scanForActivity()?.let { activity ->
                                activity.startActivity(NewsDetailsActivity.getLaunchIntent(activity, entity.id))
                            }
                        }
                    }
                    // The flip adapter is created once per view and reused; later binds only swap
                    // its data.
                    if (flipNews.adapter == null) {
                        val adapterN = object : FlipView.FlipAdapter<NewsEntryEntity>(R.layout.study_adapter_me_news) {
                            override fun convert(view: View, data: NewsEntryEntity) {
                                view.findViewById<TextView>(R.id.tvTitle)?.text = data.title
                            }
                        }
                        flipNews.setAdapter(adapterN)
                    }
                    // The adapter is non-null here because the block above just created it when
                    // missing.
                    flipNews.adapter!!
                        .setData(item.news)
                    // Flipping is started on every bind that has news.
                    flipNews.startFlipping()
                }
            }

            override fun onClick(v: View?) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return
                }

                v?:return

                when (v.id) {
                    R.id.layout_action_view_course_cart -> {
                        // Clears the flag on the item as well as the view, so a later rebind does
                        // not bring the dot back.
                        itemData?.courseCartHasUnreadHint = false
                        setVisible(R.id.view_course_cart_red_hint, false)
                        // Records the dot as shown and clicked under this fixed key before leaving
                        // the page.
                        CourseCartHelper.markCartRedHintShownAndClicked("cart_red_study_task")
                        RouteCenter.navigate("/study/course-cart")
                        StudyStaticsHelper.trackClickEvent(113)
                    }
                    R.id.layout_action_view_points_task -> {
                        RouterUserCenter.navigateTaskScreen(2)
                        StudyStaticsHelper.trackClickEvent(110)
                    }
                    R.id.layout_action_view_coupons -> {
                        RouteCenter.navigate("/user/coupons/home")
                        StudyStaticsHelper.trackClickEvent(111)
                    }
                    R.id.layout_action_view_my_money -> {
                        RouterStudy.navigateWalletHome(28)
                        StudyStaticsHelper.trackClickEvent(112)
                    }
                    R.id.iv_banner_for_challenge -> {
                        RouterMain.navigateMainScreenForTab(
                            false,
                            3,
                            33
                        )
                    }
                    R.id.ivStudyPlanGuide -> {
                        v.context.scanForActivity()?.let { activity ->
                            activity.startActivity(
                                    StudyQAActivity.getLaunchIntent(activity, 43)
                            )
                        }
                        StudyStaticsHelper.trackClickEvent(114)
                    }
                    R.id.btnNewsMore -> {
                        v.context.scanForActivity()?.let { activity->
                            activity.startActivity(Intent(activity, NewsListActivity::class.java))
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the study-target row: current target name, join button with discount, and the first
     * plan stage with its course grid.
     */
    class StudyTargetViewBinder(val listener: StudyMePageClickListener?) :
        ItemViewBinder<StudyPlanItem, StudyTargetViewBinder.ViewHolder>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.study_item_me_target_v2, parent, false))
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            item: StudyPlanItem
        ) {
            holder.setData(item)
            holder.itemView.setExposureTag(
                ExposureEntity(114)
            )

            // Set on every bind, capturing that bind's item, so the callback gets the current
            // headers and selected id.
            holder.getView<View>(R.id.tvTarget).setOnClickListener {
                listener?.onStudyTargetClick(item.allHeaders, item.checkedTargetId)
            }
        }

        inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
            var itemData: StudyPlanItem? = null

            /**
             * Shows the empty layout when the plan has no stages; otherwise only the first stage
             * is shown.
             */
            fun setData(item: StudyPlanItem) {
                itemData = item

                setText(R.id.tvTarget, item.getCurrentTargetName())
                val btnJoin = getView<StudyTargetJoinButton>(R.id.btnJoin)
                // The discount may be null when there is no plan content.
                btnJoin.setDiscount(itemData?.targetContentEntity?.priceDiscount)

                val stageEntities = itemData?.targetContentEntity?.courseStudyPlanStages
                // setGone(id, true) hides a view and false shows it, so the two calls swap the
                // empty and stage layouts.
                if (stageEntities.isNullOrEmpty()) {
                    setGone(R.id.llEmptyLayout, false)
                    setGone(R.id.clStage, true)
                } else {
                    setGone(R.id.llEmptyLayout, true)
                    setGone(R.id.clStage, false)
                    // Only the first entry of courseStudyPlanStages is rendered.
                    convertMyTargetStage(this, stageEntities.first())

                    // The join click force-unwraps checkedTargetId, so it needs a selected target
                    // whenever stages exist.
                    getView<View>(R.id.btnJoin).setOnClickListener {
                        if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                            return@setOnClickListener
                        }
                        RouterStudy.navigateStudyTarget(
                            itemData!!.checkedTargetId!!,
                            43
                        )
                        StudyStaticsHelper.trackClickEvent(114)
                    }
                }
            }

            /**
             * Fills the stage title, subtitle and course grid, reusing one StageCourseAdapter per
             * view.
             */
            private fun convertMyTargetStage(
                holder: BaseViewHolder,
                stageEntity: StudyPlanStageEntity
            ) {
                holder.setText(
                    R.id.tvSubTitle,
                    stageEntity.name
                )
                // Builds the stage title from displayOrder turned into Chinese numerals by
                // NumberUtil.int2chineseNum.
                holder.setText(
                    R.id.tvTitle,
                    "第" + NumberUtil.int2chineseNum(stageEntity.displayOrder) + "阶段"
                )
                // Null and empty course lists are both treated as no courses and give an empty
                // grid.
                val hasCourse =
                    stageEntity.courses != null && stageEntity.courses!!.isNotEmpty()
                val adapter: StageCourseAdapter?
                val recyclerView = holder.getView<RecyclerView>(R.id.rvCourse)
                // The first bind creates a two-column grid and the adapter; later binds reuse the
                // adapter from the RecyclerView.
                if (recyclerView.adapter == null) {
                    recyclerView.layoutManager =
                        GridLayoutManager(recyclerView.context, 2)
                    adapter = StageCourseAdapter()
                    recyclerView.adapter = adapter
                    // Registered once; the handler reads itemData at click time, so it uses the
                    // plan of the latest bind.
                    adapter.setOnItemClickListener { _, _, position ->
                        if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                            return@setOnItemClickListener
                        }
                        val item = adapter.getItem(position)
                        StudyStaticsHelper.trackCourseClickEvent(
                            114,
                            item.id
                        )
                        // Opens the course detail with this row's plan id, which is null when no
                        // plan content is set.
                        RouterStudy.navigateCourseDetailPage(
                            item.id,
                            30,
                            itemData?.targetContentEntity?.id,
                            false
                        )
                    }
                } else {
                    adapter =
                        recyclerView.adapter as StageCourseAdapter?
                }
                // Clear and refill in place, then one full notify, so the grid always mirrors the
                // current stage.
                adapter!!.data.clear()
                if (hasCourse) {
                    adapter.data.addAll(stageEntity.courses!!)
                }
                adapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Base binder for comment rows; subclasses change only the layout through getLayoutRes.
     */
    open class StudyTargetCommentViewBinder :
        ItemViewBinder<StudyPlanCommentItem, StudyTargetCommentViewBinder.ViewHolderInternal>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewHolderInternal {
            return ViewHolderInternal(
                inflater.inflate(
                    getLayoutRes(),
                    parent,
                    false
                )
            )
        }

        /**
         * Overridden by the header and footer variants; every variant's layout must contain the
         * view ids looked up below.
         */
        open fun getLayoutRes(): Int {
            return R.layout.study_item_me_target_comment
        }

        override fun onBindViewHolder(
            holder: ViewHolderInternal,
            item: StudyPlanCommentItem
        ) {
            holder.setData(item)
            holder.itemView.setExposureTag(
                ExposureEntity(115)
            )
        }

        /**
         * Implements both the expand callbacks and the click handling for one comment row.
         */
        inner class ViewHolderInternal(itemView: View) :
            BaseViewHolder(itemView), ExpandableTextView.OnExpandListener, View.OnClickListener {
            var itemData: StudyPlanCommentItem? = null

            init {
                getView<View>(R.id.iv_study_target_comment_user_name).setOnClickListener(this)
                getView<View>(R.id.tv_study_target_comment_text).setOnClickListener(this)
                getView<View>(R.id.tv_study_target_container).setOnClickListener(this)
                getView<View>(R.id.iv_study_target_comment_user_avatar).setOnClickListener(this)
            }

            fun setData(item: StudyPlanCommentItem) {
                itemData = item

                getView<ImageView>(R.id.iv_study_target_comment_user_avatar).load(
                    item.commentItem?.commentUser?.avatar,
                    R.mipmap.common_default_avatar,
                    R.mipmap.common_default_avatar,
                    R.mipmap.common_default_avatar,
                    false
                )

                getView<TextView>(R.id.iv_study_target_comment_user_name).text =
                    item.commentItem?.commentUser?.name

                // An unset level becomes an empty string so the separator logic below can test it.
                val levelName = item.commentItem?.commentUser?.languageLevel?.name ?: ""
                // The dash is added only after a non-empty level. Example: "B1" and "Travel" give
                // "B1-Travel"; no level and "Travel" give "Travel".
                getView<TextView>(R.id.tv_study_target_category).text =
                    levelName + (if (TextUtils.isEmpty(levelName)) "" else "-") + (item.commentItem?.studyTarget?.studyTargetName
                        ?: "")

                getView<ImageView>(R.id.iv_course_plan_cover).load(
                    item.commentItem?.studyTarget?.image,
                    com.bralatec.module_video.R.mipmap.common_video_placeholder,
                    com.bralatec.module_video.R.mipmap.common_video_placeholder,
                    com.bralatec.module_video.R.mipmap.common_video_placeholder,
                    true
                )

                // Text and expand listener are both set on every bind.
                getView<ExpandableTextView>(R.id.tv_study_target_comment_text).text = item.commentItem?.commentContent
                getView<ExpandableTextView>(R.id.tv_study_target_comment_text).setExpandListener(this)

                getView<TextView>(R.id.tv_study_target_name).text = item.commentItem?.studyTarget?.name
                getView<TextView>(R.id.tv_study_target_desc).text =
                    item.commentItem?.studyTarget?.summary
            }

            /**
             * Writes the expand state back to the bound item; nothing happens before the first
             * bind.
             */
            override fun onExpand(view: ExpandableTextView?) {
                itemData?:return
                itemData!!.isCommentExpand = true
            }

            override fun onShrink(view: ExpandableTextView?) {
                itemData?:return

                itemData!!.isCommentExpand = false
            }

            /**
             * Throttled clicks are dropped before any navigation or tracking.
             */
            override fun onClick(v: View?) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return
                }

                v?:return
                itemData?:return

                val id = v.id

                when {
                    // The target container opens the study target by label id.
                    id == R.id.tv_study_target_container -> {
                        // commentItem is force-unwrapped; a missing label id returns early, which
                        // also skips the click tracking at the end.
                        val studyTargetLabelId =
                            itemData!!.commentItem!!.studyTarget?.studyTargetLabelId ?: return
                        RouterStudy.navigateStudyTarget(
                            studyTargetLabelId,
                            49
                        )
                    }
                    // Avatar, name and comment text all open StudyingActivity for the comment's
                    // target label, which may be null.
                    v.id == R.id.iv_study_target_comment_user_avatar
                            || v.id == R.id.iv_study_target_comment_user_name
                            || v.id == R.id.tv_study_target_comment_text -> {
                        v.context.scanForActivity()?.let { activity ->
                            activity.startActivity(
                                    StudyingActivity.getLaunchIntentForStudyTarget(
                                            activity,
                                            itemData?.commentItem?.studyTarget?.studyTargetLabelId, true)
                            )
                        }
                    }
                }

                // Tracked for every other click that gets past the early returns.
                StudyStaticsHelper.trackClickEvent(115)
            }
        }
    }

    /**
     * Header variant chosen for the first comment row; only its layout differs from the base
     * binder.
     */
    class StudyTargetCommentWithHeaderViewBinder : StudyTargetCommentViewBinder() {
        override fun getLayoutRes(): Int {
            return R.layout.study_item_me_target_comment_with_header
        }

        override fun onBindViewHolder(
            holder: StudyTargetCommentViewBinder.ViewHolderInternal,
            item: StudyPlanCommentItem
        ) {
            super.onBindViewHolder(holder, item)
        }
    }

    /**
     * Footer variant chosen for the last comment row, unless that row is also first.
     */
    class StudyTargetCommentWithFooterViewBinder : StudyTargetCommentViewBinder() {
        override fun getLayoutRes(): Int {
            return R.layout.study_item_me_target_comment_with_footer
        }
    }

    /**
     * Receives an item view's class and size after each layout; init uses it to record the
     * top-section height.
     */
    interface OnLayoutListener {
        fun onLayout(section: Class<*>, width: Int, height: Int)
    }
}
