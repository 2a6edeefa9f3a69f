/*
 * Shows a two-pane course browser: a list of categories on one side and their courses on the
 * other, kept in step by a LinkageRecyclerView. On start it asks the view model for courses. On
 * success it drops categories that have no courses and keeps the rest in
 * mCurrentDisplayingCourses. It then flattens them into header-plus-course rows and initializes
 * the linkage view at the category index taken from the intent. The primary config rounds the
 * corners of category cells next to the selected one and logs a stat event for each selection by
 * indexing mCurrentDisplayingCourses, so that list must stay in the same order as the rows given
 * to the view. The secondary config binds course rows through populateCourseItem, which stores
 * each course as the row's view tag so that one shared click listener can open the course detail
 * page.
 */
package com.bralatec.module_study.activity.majorQuick

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.Utils
import com.kunminx.linkage.LinkageRecyclerView
import com.kunminx.linkage.adapter.LinkagePrimaryAdapter
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder
import com.kunminx.linkage.bean.BaseGroupedItem
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig
import com.bralatec.lib_base.bean.study.CategoryCourseEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityMajorQuickCategoryV2Binding
import com.bralatec.module_study.helper.linkrv.CourseGroupedItem
import com.bralatec.module_study.vm.CourseClassifyViewModel
import java.util.ArrayList
import java.util.HashMap

/**
 * Uses the binding, viewModel and page-state methods (loading, empty, error, content) that it gets
 * from BaseStateActivity.
 */
@Deprecated("")
class MajorQuickCategoryActivityV2 : BaseStateActivity<StudyActivityMajorQuickCategoryV2Binding, CourseClassifyViewModel>() {

    /**
     * Category shown first, read from the "category_index" extra in initParam and passed to
     * initialize; it is 0 when no extra is given.
     */
    private var mFirstCategoryIndex = 0
    /**
     * Filtered category list currently on screen; it stays null until the first success. The
     * primary config reads it by selection position, so its order must match the rows built from
     * it.
     */
    private var mCurrentDisplayingCourses: List<CategoryCourseEntity>? = null

    /**
     * One listener is shared by every course row and reads the course from the row's tag. Views
     * whose tag is not a CourseEntity are ignored, and the anti-shake check drops a tap that comes
     * too soon after the previous one.
     */
    private val mCourseClickListener = View.OnClickListener { v: View? ->
        val tag = v?.tag
        if (tag is CourseEntity) {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@OnClickListener
            }
            navigateCourseDetail(tag)
        }
    }

    override fun layoutId(): Int {
        return R.layout.study_activity_major_quick_category_v2
    }

    override fun initParam() {
        // getLaunchIntent writes this same key.
        mFirstCategoryIndex = intent.getIntExtra("category_index", 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the status bar transparent and switches its text to the dark variant so it stays
        // readable over the light page.
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, true)

        binding.ivNavBack.setOnClickListener { v: View? -> finish() }
        binding.ivSearch.setOnClickListener { v: View? ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnClickListener
            RouteCenter.navigate("/study/course-search")
        }
        // The banner and scroll mode are set up before loadData, so each later initialize call
        // works on a view that is already configured.
        initLinkageView()
        loadData()
        StatManager.getInstance(context.applicationContext)
            .trackEvent("BBBB-1")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the scroll listeners from the secondary list so they do not outlive the
        // activity.
        clearLinkageView()
    }

    override fun initViewObservable() {
        viewModel.majorCourseSuccessNotifier.observe(this, { list ->
            populateCourses(list)
            // The empty check looks at the filtered list. A response whose categories all lack
            // courses shows the empty state.
            if (mCurrentDisplayingCourses.isNullOrEmpty()) showPageEmpty("") else showPageContent()
        })
        // The retry action shows the loading state and then calls loadData, which shows it again
        // before requesting.
        viewModel.majorCourseErrorNotifier.observe(this, { e: BusinessErrorException? ->
            showPageError("") { view ->
                showPageLoading(null)
                loadData()
            }
        })
    }

    private fun loadData() {
        // Shows loading first; whichever observer fires next replaces it with content, empty or
        // error.
        showPageLoading(null)
        viewModel.getMajorCourses()
    }

    private fun populateCourses(all: List<CategoryCourseEntity>) {
        // Categories whose courseList is null or empty are dropped. For example, [A with 2
        // courses, B with null, C with 0] becomes [A].
        val collection = all.filter { item -> item.courseList?.isNotEmpty() == true }
        mCurrentDisplayingCourses = collection
        // Adapters are rebuilt on every success, including after a retry.
        populateLinkageData(collection)
    }

    private fun clearLinkageView() {
        val linkageRecyclerView = binding.linkageRecyclerView
        linkageRecyclerView.rvSecondary.clearOnScrollListeners()
    }

    private fun initLinkageView() {
        val linkageRecyclerView = binding.linkageRecyclerView
        val bannerContainer: ViewGroup = linkageRecyclerView.bannerContainer
        // Clears the container first so that running this again does not stack a second banner.
        bannerContainer.removeAllViews()
        bannerContainer.addView(
            LayoutInflater.from(this)
                .inflate(R.layout.study_layout_major_quick_banner, bannerContainer, false)
        )
        linkageRecyclerView.setScrollSmoothly(false)
    }

    private fun populateLinkageData(all: List<CategoryCourseEntity>) {

        val linkageRecyclerView = binding.linkageRecyclerView
        // Fresh config objects are created on each populate and are tied to this activity as their
        // context.
        val secondaryConfig = MuchLinkageSecondaryAdapterConfig()
        secondaryConfig.setContext(activity)

        val primaryConfig = MuchLinkagePrimaryAdapterConfig(linkageRecyclerView)
        primaryConfig.setContext(activity)

        val list: List<CourseGroupedItem> = extractLinkageData(all)

        // mFirstCategoryIndex is applied to the filtered list. If categories before it were
        // dropped for having no courses, the same index points to a later category.
        linkageRecyclerView.initialize(list, primaryConfig, secondaryConfig, mFirstCategoryIndex)
    }

    /**
     * Produces, for each category in order, one header row followed by one row per course, and
     * every row carries the category's name and short name. A category with courses c1 and c2
     * gives [header(c1), c1, c2].
     */
    private fun extractLinkageData(all: List<CategoryCourseEntity>): List<CourseGroupedItem> {
        val list: MutableList<CourseGroupedItem> = ArrayList()

        for (index in all.indices) {
            val entity = all[index]

            val name = entity.name
            var shortName: String?
            shortName = entity.shortName

            // When shortName is empty, the first two characters of the name are used, so
            // "Business" becomes "Bu". A name of two characters or fewer is used whole.
            if (TextUtils.isEmpty(shortName)) {
                shortName = if (name.length > 2) {
                    name.substring(0, 2)
                } else {
                    name
                }
            }

            val courseList = entity.courseList
            // Categories without courses add no rows at all, not even a header, even when the
            // input has not been filtered.
            if (courseList != null && courseList.isNotEmpty()) {
                for (i in courseList.indices) {
                    val courseEntity = courseList[i]

                    // The header row also holds the first course's info, but the header binding
                    // reads only its header text.
                    if (i == 0) {
                        //首行为Header
                        val itemInfo = CourseGroupedItem.ItemInfo(name, shortName, courseEntity)
                        val groupedItem: CourseGroupedItem = CourseGroupedItem(itemInfo)
                        groupedItem.isHeader = true
                        groupedItem.header = name
                        list.add(groupedItem)
                    }

                    val itemInfo = CourseGroupedItem.ItemInfo(name, shortName, courseEntity)
                    val groupedItem: CourseGroupedItem = CourseGroupedItem(itemInfo)
                    groupedItem.isHeader = false
                    groupedItem.header = name
                    list.add(groupedItem)
                }
            }
        }

        return list
    }

    private fun navigateCourseDetail(item: CourseEntity) {
        RouterStudy.navigateCourseDetailPage(item.id, 57, true)
    }

    private fun populateCourseItem(
        holder: LinkageSecondaryViewHolder,
        item: BaseGroupedItem<CourseGroupedItem.ItemInfo>
    ) {
        // A row with no course entity returns early, so none of its views, its tag or its listener
        // is set here.
        val courseEntity = item.info.courseEntity ?: return

        populateCourseItem(holder, courseEntity)
    }

    private fun populateCourseItem(holder: LinkageSecondaryViewHolder, item: CourseEntity) {
        // Tag and listener are set on every bind, so a recycled row always opens the course it
        // currently shows.
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(mCourseClickListener)

        val view: ImageView = holder.getView(R.id.ivImage)
        view.load(
            item.cover,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )

        // The English label is hidden when it is empty. The lesson count gets a "课时" suffix, and
        // the learner count is formatted by StringUtil.getCommentNum and followed by "人已学".
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvCourseTag, item.speakEnglishLabel)
            .setGone(R.id.tvCourseTag, TextUtils.isEmpty(item.speakEnglishLabel))
            .setText(R.id.tvHour, item.courseStatistic.periodCount.toString() + "课时")
            .setText(
                R.id.tvNumber,
                StringUtil.getCommentNum(item.courseStatistic.applyCount) + "人已学"
            )
            .setText(
                R.id.tvOriginalPrice,
                SpanUtil.getStrikethroughText("原价:¥" + format(item.originalPrice))
            )
            .setGone(R.id.tvOriginalPrice, item.originalPrice <= item.price)

        holder.setText(
            R.id.tvPrice,
            SpanUtil.getAbsoluteSizeText("¥" + format(item.price), 12, 0, 1)
        )
    }

    /**
     * Configures the category column: its cell layout, its corner styling around the selection and
     * the tracking done on a selection change.
     */
    private inner class MuchLinkagePrimaryAdapterConfig internal constructor(l: LinkageRecyclerView<*>?) :
        ILinkagePrimaryAdapterConfig {
        private var mContext: Context? = null
        private var mLinkagePrimaryAdapter: LinkagePrimaryAdapter? = null
        private var mLinkageRecyclerView: LinkageRecyclerView<*>? = l
        private var linkageBottomView: View? = null

        init {
            // The bottom view is looked up inside the linkage view. If l is null or the view is
            // not found, onSelectedPositionChanged does nothing.
            linkageBottomView = l?.findViewById<View>(R.id.rv_primary_bottom)
        }

        override fun setContext(context: Context) {
            mContext = context
        }

        override fun setAdapter(adapter: LinkagePrimaryAdapter?) {
            mLinkagePrimaryAdapter = adapter
        }

        override fun getLayoutId(): Int {
            return R.layout.default_adapter_linkage_primary_v3
        }

        override fun getGroupTitleViewId(): Int {
            return R.id.tv_group
        }

        override fun getRootViewId(): Int {
            return R.id.layout_group
        }

        override fun onSelectedPositionChanged(adapter: LinkagePrimaryAdapter?) {
            val bottomView: View? = linkageBottomView

            if (adapter != null && bottomView != null) {
                val context = bottomView.context
                val selectionPosition = adapter.getSelectedPosition()

                val count = adapter.getItemCount()
                val backgroundDrawable: Drawable?
                backgroundDrawable = when (count) {
                    0 -> {
                        ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_none)
                    }
                    1 -> {
                        ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_top)
                    }
                    else -> if (selectionPosition == count - 1) {
                        ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_top)
                    } else {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_course_primary_rounded_none
                        )
                    }
                }
                bottomView.background = backgroundDrawable

                val courses = mCurrentDisplayingCourses
                // Logs the selected category only when the position is within the filtered list; a
                // negative or too-large position logs nothing.
                if (courses != null && courses.isNotEmpty() && selectionPosition >= 0) {
                    if (selectionPosition < courses.size) {
                        val course = courses[selectionPosition]
                        trackCourseLabelClick(course)
                    }
                }
            }
        }

        override fun onBindViewHolder(
            holder: LinkagePrimaryViewHolder,
            selected: Boolean,
            title: String,
            position: Int,
            size: Int
        ) {
            @SuppressLint("ResourceType") val markView: View = holder.getView(R.id.mark_view)
            @SuppressLint("ResourceType") val layoutRoot: View = holder.layout
            @SuppressLint("ResourceType") val groupTitle: TextView = holder.groupTitle as TextView
            groupTitle.text = title
            val context = groupTitle.context
            val backgroundDrawable: Drawable?
            if (selected) {
                backgroundDrawable = null
            } else {
                // Relies on setAdapter having been called before any bind; a null adapter here
                // throws.
                val selectionPosition = mLinkagePrimaryAdapter!!.selectedPosition
                backgroundDrawable =
                    if (position == 0) {
                        if (selectionPosition == 1) {
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_course_primary_rounded_both
                            )
                        } else {
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_course_primary_rounded_top
                            )
                        }
                    } else {
                        if (position == selectionPosition - 1) {
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_course_primary_rounded_bottom
                            )
                        } else if (position == selectionPosition + 1) {
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_course_primary_rounded_top
                            )
                        } else {
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_course_primary_rounded_none
                            )
                        }
                    }
            }
            val colorPrimary = ContextCompat.getColor(groupTitle.context, R.color.color_33)
            val colorNormal = ContextCompat.getColor(groupTitle.context, R.color.color_66)
            layoutRoot.background = backgroundDrawable
            // The selected cell shows its mark view and bold dark text, and unselected cells hide
            // the mark and use normal lighter text.
            if (selected) {
                markView.visibility = View.VISIBLE
                groupTitle.setTextColor(colorPrimary)
                groupTitle.setTypeface(null, Typeface.BOLD)
            } else {
                groupTitle.setTextColor(colorNormal)
                groupTitle.setTypeface(null, Typeface.NORMAL)
                markView.visibility = View.GONE
            }

            // Titles exactly three characters long drop to 13sp; all other titles use 14sp.
            if (title.length == 3) {
                groupTitle.textSize = 13f
            } else {
                groupTitle.textSize = 14f
            }
        }

        /**
         * Category clicks get no handling beyond what the linkage view itself does.
         */
        override fun onItemClick(holder: LinkagePrimaryViewHolder, view: View, title: String) {
        }
    }

    /**
     * Configures the course column: the course row and header layouts, with course binding passed
     * on to populateCourseItem.
     */
    private inner class MuchLinkageSecondaryAdapterConfig : ILinkageSecondaryAdapterConfig<CourseGroupedItem.ItemInfo> {

        private var mContext: Context? = null

        override fun setContext(context: Context) {
            mContext = context
        }

        override fun getLinearLayoutId(): Int {
            return R.layout.study_adapter_major_quick_category_course
        }

        override fun getHeaderLayoutId(): Int {
            return R.layout.default_adapter_linkage_secondary_header
        }

        override fun getHeaderTextViewId(): Int {
            return R.id.secondary_header
        }

        override fun onBindViewHolder(
            holder: LinkageSecondaryViewHolder,
            item: BaseGroupedItem<CourseGroupedItem.ItemInfo>
        ) {
            populateCourseItem(holder, item)
        }

        override fun onBindHeaderViewHolder(
            holder: LinkageSecondaryHeaderViewHolder,
            item: BaseGroupedItem<CourseGroupedItem.ItemInfo>
        ) {
            (holder.getView<TextView>(R.id.secondary_header)).text = item.header
        }

        /**
         * Returns 0 as the footer layout id, and footer binding does nothing.
         */
        override fun getFooterLayoutId(): Int {
            return 0
        }

        override fun onBindFooterViewHolder(
            holder: LinkageSecondaryFooterViewHolder,
            item: BaseGroupedItem<BaseGroupedItem.ItemInfo>
        ) {
        }
    }

    /**
     * Sends event "BBBB-2" with the category id under "subjectId" each time the primary selection
     * callback passes the bounds check.
     */
    private fun trackCourseLabelClick(item: CategoryCourseEntity) {
        val jsonObject = HashMap<String, Any>()
        jsonObject["subjectId"] = item.id
        StatManager.getInstance(Utils.getApp()).trackEvent("BBBB-2", true, "", jsonObject)
    }

    companion object {
        /**
         * Builds the launch intent; checkedCategoryIndex defaults to 0 and is read back in
         * initParam as the category shown first.
         */
        fun getLaunchIntent(context: Context, checkedCategoryIndex: Int = 0): Intent {
            return Intent(
                context,
                MajorQuickCategoryActivityV2::class.java
            ).apply {
                putExtra("category_index", checkedCategoryIndex)
            }
        }
    }
}
