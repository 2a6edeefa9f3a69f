/*
 * Shows a course catalogue screen: a row of first-level category tabs above a two-pane linked
 * list, with second-level category titles on the left and grouped course cards on the right. The
 * category list comes from the launch Intent or, when absent, from the view model; checking a tab
 * asks the view model for that category's courses. Each response is cached by category id, but it
 * is shown only if its id still equals mCurrentFirstCategoryId, so late replies for earlier tabs
 * never replace the current list. Two inner adapter configs bind the panes and share
 * mCurrentDisplayingCourses, whose order matches the left pane's groups.
 */
package com.bralatec.module_study.activity.course

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.Utils
import com.kingja.loadsir.core.LoadService
import com.kunminx.linkage.LinkageRecyclerView
import com.kunminx.linkage.adapter.LinkagePrimaryAdapter
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder
import com.kunminx.linkage.bean.BaseGroupedItem
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig
import com.bralatec.lib_base.bean.label.CommonCategoryEntityV2
import com.bralatec.lib_base.bean.study.CategoryCourseEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.LoadSirHelper
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.widget.LabelsView
import com.bralatec.lib_common.widget.StarBar
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityCourseClassifyV32Binding
import com.bralatec.module_study.helper.linkrv.CourseGroupedItem
import com.bralatec.module_study.vm.CourseClassifyViewModel
import java.io.Serializable

@Deprecated("")
class CourseClassifyActivityV3 : BaseStateActivity<StudyActivityCourseClassifyV32Binding, CourseClassifyViewModel>() {

    companion object {
        /**
         * Builds the Intent this screen reads in initParam; the extra keys here must stay in step
         * with the ones read there.
         */
        fun getLaunchIntent(
            context: Context,
            categoryList: ArrayList<CommonCategoryEntityV2>? = null,
            checkedCategoryIndex: Int = 0,
            checkedCategoryChildIndex: Int = -1,
        ): Intent {
            val intent = Intent(context, CourseClassifyActivityV3::class.java)
            // The list extra is written only when non-null, so a launch without it makes
            // initCourseCategoryView fetch the categories from the view model instead.
            categoryList?.let {
                // The cast picks the putExtra(String, Serializable) overload for the list.
                intent.putExtra("category_list", it as Serializable)
            }
            intent.putExtra("category_index", checkedCategoryIndex)
            intent.putExtra("child_index", checkedCategoryChildIndex)
            return intent
        }
    }

    /**
     * Null until it is read from the Intent or delivered by courseCategorySuccessNotifier; while
     * it is null the tabs cannot be built.
     */
    private var mCourseCategoryList: List<CommonCategoryEntityV2>? = null
    private var mCourseLoadHelper: LoadService<*>? = null

    /**
     * Tab to check first; an index outside the built tabs falls back to the first tab.
     */
    private var mFirstCategoryIndex = 0
    /**
     * Initial left-pane position, passed to the linkage view only for the first course list shown
     * (see mIsInitialLoadData).
     */
    private var mSecondCategoryIndex: Int = 0

    /**
     * Category whose courses should be on screen; responses for any other id are cached but not
     * drawn.
     */
    private var mCurrentFirstCategoryId: String = ""
    /**
     * True until the first course list is displayed, so later lists start at position 0 instead of
     * mSecondCategoryIndex.
     */
    private var mIsInitialLoadData = true
    /**
     * Guards against observing the category notifiers again when a retry calls
     * loadCourseCategoryAndNext a second time, which would add duplicate observers.
     */
    private var mCategoryObserversAdded = false
    /**
     * Course groups per first-level category id, filled by every successful response and never
     * cleared while the screen lives.
     */
    private val mAllCourseCache: HashMap<String, List<CategoryCourseEntity>> = HashMap()

    override fun layoutId(): Int {
        return R.layout.study_activity_course_classify_v32
    }

    override fun getLoadingUiRoot(): View? {
        return binding.layoutLoadingContainer
    }

    /**
     * A retry from the error page fetches the categories again and, on success, rebuilds the tabs.
     */
    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        loadCourseCategoryAndNext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatManager.getInstance(context.applicationContext).trackEvent("AAAA-1")
    }

    override fun initParam() {
        // The child index defaults to 0 here, while getLaunchIntent defaults it to -1; the value
        // received is passed on unchanged.
        mFirstCategoryIndex = intent.getIntExtra("category_index", 0)
        mSecondCategoryIndex = intent.getIntExtra("child_index", 0)
        // The safe cast yields null when the extra is missing or not a List, which leads to a
        // fetch from the view model.
        mCourseCategoryList = intent.getSerializableExtra("category_list") as? List<CommonCategoryEntityV2>

        adjustCourseCategory()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(this.window, true)
        binding.ivNavBack.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }

            RouteCenter.navigate("/study/course-search")
        }
        initLinkageView()
        initCategory()
    }

    /**
     * Builds one tab per category, or starts a category fetch and returns when none are known yet;
     * the fetch's success observer re-enters here through initCategory.
     */
    private fun initCourseCategoryView(){
        val courseCategoryList = mCourseCategoryList
        if(courseCategoryList == null) {
            loadCourseCategoryAndNext()
            return
        }

        showPageContent()
        val layoutCategoryContainer = binding.layoutCategoryContainer
        // Removes earlier tabs so that re-entry after a fetch or retry does not duplicate them.
        layoutCategoryContainer.removeAllViews()

        binding.rgCourseCategory.isLoadDescendantView = true

        //radio group
        courseCategoryList.forEachIndexed { index, category ->
            //radio button
            val itemView  = layoutInflater.inflate(R.layout.layout_item_course_category_tab_v2, layoutCategoryContainer, false) as ViewGroup
            // Ids are offset by one so each tab's id is positive and passes the checkedId > 0
            // filter below; for example the third category (index 2) gets id 3.
            itemView.id = index + 1
            // The category is kept on the view so the checked-change listener can recover it from
            // the checked id.
            itemView.tag = category
            (itemView as Checkable).isChecked = false

            val subItem = itemView.getChildAt(0)
            (subItem as TextView).text = category.name ?: category.nameEn
            layoutCategoryContainer.addView(itemView)
        }

        // The listener is registered before the initial check below, so if check notifies
        // listeners, that first selection also loads courses.
        binding.rgCourseCategory.setOnCheckedChangeListener { group, checkedId, oldCheckedId ->
            if(checkedId != oldCheckedId && checkedId > 0){
                val selectedCategory = (group.findViewById<ViewGroup>(checkedId).tag as CommonCategoryEntityV2)
                loadAndPopulateFirstCategoryCourses(selectedCategory.id, true, false)
            }
        }

        // With mFirstCategoryIndex 5 and three tabs, the index is out of range and the first tab
        // is checked; with no tabs nothing is checked and no courses load.
        val checkIndex = mFirstCategoryIndex
        if(checkIndex >=0 && checkIndex <  layoutCategoryContainer.childCount) {
            val checkedView = layoutCategoryContainer.getChildAt(checkIndex)
            binding.rgCourseCategory.check(checkedView.id)
        } else if(layoutCategoryContainer.childCount > 0){
            val checkedView = layoutCategoryContainer.getChildAt(0)
            binding.rgCourseCategory.check(checkedView.id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearLinkageView()
    }

    /**
     * Shows the loading page, subscribes once to the category results, then requests all
     * categories; success stores the list and rebuilds the tabs, failure shows the error page.
     */
    private fun loadCourseCategoryAndNext() {
        showPageLoading()
        if (!mCategoryObserversAdded) {
            mCategoryObserversAdded = true
            viewModel.courseCategorySuccessNotifier.observe(this) {
                mCourseCategoryList = it
                adjustCourseCategory()
                initCategory()
            }
            viewModel.courseCategoryFailureNotifier.observe(this) {
                showPageError()
            }
        }
        viewModel.loadAllCourseCategory()
    }

    override fun initViewObservable() {
        // Each reply is a pair of category id and its course groups; the reply is cached first,
        // then drawn only if the user has not moved to another tab meanwhile.
        viewModel.categoryCourseSuccessNotifier.observe(this) { tuple ->
            val categoryId = tuple.first
            mAllCourseCache[categoryId] = tuple.second
            if (mCurrentFirstCategoryId == categoryId) {
               dismissLoading()
                populateCourses(tuple.second)
                if (mIsInitialLoadData) {
                    mIsInitialLoadData = false
                }
            }
        }
        // Failure only hides the loading state; the current list stays as it was and nothing is
        // cached.
        viewModel.categoryCourseFailureNotifier.observe(this) {
            dismissLoading()
        }
    }

    /**
     * Keeps only groups that have courses, in the same order as extractLinkageData, so a left-pane
     * position indexes mCurrentDisplayingCourses; for example [A with 3 courses, B with none, C
     * with 2] becomes [A, C] and position 1 means C.
     */
    private fun populateCourses(all: List<CategoryCourseEntity>) {
        val filtered = ArrayList<CategoryCourseEntity>()
        all.forEach {
            if(!it.courseList.isNullOrEmpty()){
                filtered.add(it)
            }
        }
        mCurrentDisplayingCourses = filtered
        populateLinkageData(filtered)
    }

    /**
     * Runs from onDestroy and drops the scroll listeners added in initLinkageView.
     */
    private fun clearLinkageView() {
        val linkageRecyclerView = binding.linkageRecyclerView
        linkageRecyclerView.rvSecondary.clearOnScrollListeners()
    }

    private fun initLinkageView() {
        val linkageRecyclerView = binding.linkageRecyclerView
        linkageRecyclerView.rvSecondary.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        })
        linkageRecyclerView.setScrollSmoothly(false)
    }

    private var mCurrentDisplayingCourses: List<CategoryCourseEntity>? = null

    /**
     * Builds new adapter configs on each call and re-initialises the linkage view with the
     * flattened items, starting at mSecondCategoryIndex only for the first display.
     */
    private fun populateLinkageData(all: List<CategoryCourseEntity>) {
        val linkageRecyclerView = binding.linkageRecyclerView
        val configSecondary = MuchLinkageSecondaryAdapterConfig()
        configSecondary.setContext(activity!!)
        val configPrimary = MuchLinkagePrimaryAdapterConfig(linkageRecyclerView)
        configPrimary.setContext(activity!!)
        linkageRecyclerView.initialize(
            extractLinkageData(all), configPrimary, configSecondary, if(mIsInitialLoadData) mSecondCategoryIndex else 0
        )
    }

    /**
     * Flattens groups into one list in which a header item precedes each group's courses; a group
     * A with courses a1 and a2 gives [header A, a1, a2]. Groups with a null or empty course list
     * add nothing.
     */
    private fun extractLinkageData(all: List<CategoryCourseEntity>): List<CourseGroupedItem> {
        val linkageItems = ArrayList<CourseGroupedItem>()
        all.forEach { category ->
            val categoryName = category.name
            val courses = category.courseList
            if (!courses.isNullOrEmpty()) {
                courses.forEachIndexed { courseIndex, courseEntity ->
                    /// add header for first course
                    if (courseIndex == 0) {

                        // The header item also carries the group's first course, but the header
                        // binder reads only item.header.
                        linkageItems.add(
                            CourseGroupedItem(
                                CourseGroupedItem.ItemInfo(
                                    categoryName,
                                    categoryName,
                                    courseEntity
                                )
                            ).apply {
                                isHeader = true
                                header = categoryName
                            }
                        )
                    }

                    /// add course item
                    linkageItems.add(
                        CourseGroupedItem(
                            CourseGroupedItem.ItemInfo(
                                categoryName,
                                categoryName,
                                courseEntity
                            )
                        ).apply {
                            isHeader = false
                            header = categoryName
                        }
                    )
                }

            }
        }

        return linkageItems
    }

    private fun adjustCourseCategory() {

    }

    private fun initCategory() {
        initCourseCategoryView()
    }

    /**
     * 一级分类选项卡选择监听
     *
     * @param view
     * @param data     实体类数据
     * @param isSelect 是否选中
     * @param position 索引
     */
    private fun onCategorySelected(view: View, data: Any?, isSelect: Boolean, position: Int) {
        if (isSelect && data != null) {
            val category = data as? CommonCategoryEntityV2
            loadAndPopulateFirstCategoryCourses(category!!.id, true, false)
        }
    }

    private fun scrollToSelectedLabel() {
        if (binding.labelsClassify1.childCount != 0) {
            scrollToCentre(
                binding.hsView1, binding.labelsClassify1,
                binding.labelsClassify1.selectLabels[0]
            )
        }
    }

    /**
     * A cached category is shown at once, with no loading state and no request, and
     * mCurrentFirstCategoryId is set to it.
     */
    private fun loadAndPopulateFirstCategoryCourses(categoryId: String, showLoading: Boolean = true, isRefresh: Boolean = true) {
        // The cache is checked first, so switching back to a tab already loaded shows it without a
        // request.
        val cache = mAllCourseCache[categoryId]
        if (cache != null) {
            mCurrentFirstCategoryId = categoryId
            dismissLoading()
            populateCourses(cache)
            return
        }

        if(showLoading) {
            mCourseLoadHelper?.let {
                LoadSirHelper.showLoading(it)
            } ?: run {
                showLoading()
            }
        }

        // The id is set before the request so the success observer in initViewObservable can match
        // this category's reply and cache replies for any other id without drawing them.
        mCurrentFirstCategoryId = categoryId
        viewModel.loadAllFirstCategoryCourses(categoryId)
    }

    /**
     * Scrolls horizontally so the chosen label sits centred; with itemView.x 300, width 100 and a
     * 400-wide scroll view the target is 300 - (200 - 50) = 150.
     */
    private fun scrollToCentre(
        scrollView: HorizontalScrollView,
        labelsView: LabelsView,
        pos: Int
    ) {
        if (pos <= labelsView.childCount) {
            val itemView = labelsView.getChildAt(pos)
            scrollView.scrollTo(
                (itemView.x - (scrollView.width / 2 - itemView.width / 2)).toInt(),
                0
            )
        }
    }

    /**
     * Reads the course stored on the row's tag by populateCourseItem, and AntiShakeHelper drops
     * taps that come too quickly after one another.
     */
    private val mCourseClickListener = View.OnClickListener { v ->
        val course = v?.tag
        if (course is CourseEntity) {
            if (!AntiShakeHelper.newInstance().checkIfTooFast()) {
                navigateCourseDetail(course)
            }
        }
    }

    private fun navigateCourseDetail(course: CourseEntity) {
        RouterStudy.navigateCourseDetailPage(course.id, 54, true)
    }

    /**
     * Binds the right pane: header rows show the group name held in item.header, and course rows
     * are filled by populateCourseItem.
     */
    private inner class MuchLinkageSecondaryAdapterConfig : ILinkageSecondaryAdapterConfig<CourseGroupedItem.ItemInfo> {
        private var mContext: Context? = null
        override fun setContext(context: Context) {
            mContext = context
        }

        override fun getLinearLayoutId(): Int {
            return R.layout.study_adapter_course
        }

        override fun getHeaderLayoutId(): Int {
            return R.layout.default_adapter_linkage_secondary_header_v2
        }

        override fun getFooterLayoutId(): Int {
            return 0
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
            holder.getView<TextView>(R.id.secondary_header).text = item.header
        }

        override fun onBindFooterViewHolder(
            holder: LinkageSecondaryFooterViewHolder,
            item: BaseGroupedItem<BaseGroupedItem.ItemInfo>
        ) {

        }
    }

    /**
     * Items without a course entity are left unbound.
     */
    private fun populateCourseItem(
        holder: LinkageSecondaryViewHolder,
        item: BaseGroupedItem<CourseGroupedItem.ItemInfo>
    ) {
        val course = item.info.courseEntity ?: return
        populateCourseItem(holder, course)
    }

    /**
     * The tag and listener are set on every bind, so a recycled row always opens the course it
     * currently shows.
     */
    private fun populateCourseItem(holder: LinkageSecondaryViewHolder, course: CourseEntity) {
        holder.itemView.tag = course
        holder.itemView.setOnClickListener(mCourseClickListener)
        val ivImage: ImageView = holder.getView(R.id.ivImage)
        ivImage.load(
            course.cover, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder,
            isCircle = false, isCenterCrop = true
        )
        //StarBar
        val starBar = holder.getView<StarBar>(R.id.startBar)
        // Star count comes from the course's difficulty value.
        starBar.setStarMark(course.degreeOfDifficulty)
        //标签
        holder.setGone(R.id.tvLabel, true)
            .setText(R.id.tvLabel, course.labelsText)
            .setText(R.id.tvName, course.name)
            .setText(R.id.tvHour, course.courseStatistic.periodCount.toString() + "课时")
            .setText(
                R.id.tvNumber,
                StringUtil.getCommentNum(course.courseStatistic.applyCount) + "人已学"
            )
            .setText(
                R.id.tvOriginalPrice, SpanUtil.getStrikethroughText(
                    "原价:¥" + course.originalPrice.format()
                )
            )

            .setGone(R.id.tvOriginalPrice, course.originalPrice <= course.price)

        // The price text is wrapped by SpanUtil.getAbsoluteSizeText, whose size and range
        // arguments are passed through here as written.
        holder.setText(
            R.id.tvPrice, SpanUtil.getAbsoluteSizeText(
                "¥" + course.price.format(),
                12, 0, 1
            )
        )
    }

    /**
     * Binds the left pane and shapes each row's background around the selected row; setAdapter
     * must run before any bind, since getNormalBg dereferences the adapter with !!.
     */
    private inner class MuchLinkagePrimaryAdapterConfig(
        private var mLinkageRecyclerView: LinkageRecyclerView<*>?
    ) : ILinkagePrimaryAdapterConfig {
        private var mContext: Context? = null
        private var mLinkagePrimaryAdapter: LinkagePrimaryAdapter? = null
        private var linkageBottomView: View? = null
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

        override fun onItemClick(holder: LinkagePrimaryViewHolder, view: View, title: String) {
        }

        /**
         * Rounds the top of the view below the list when there is one item or the last one is
         * selected; for example with 4 items and position 3 selected it gets the rounded-top
         * shape, with position 1 none. It also reports the category at the selected position,
         * which lines up because populateCourses removed empty groups.
         */
        override fun onSelectedPositionChanged(adapter: LinkagePrimaryAdapter?) {
            adapter?.let {
                linkageBottomView?.let {
                    val context = it.context
                    val selectedPosition = adapter.selectedPosition
                    val itemCount = adapter.getItemCount()
                    val bottomBg = when {
                        itemCount == 0 -> {
                            ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_none)
                        }

                        itemCount == 1 -> {
                            ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_top)
                        }

                        selectedPosition == itemCount - 1 -> {
                            ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_top)
                        }

                        else -> {
                            ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_none)
                        }
                    }

                    linkageBottomView!!.background = bottomBg

                    val courseDisplaying = mCurrentDisplayingCourses
                    // The bounds check skips tracking when nothing is displayed or the position is
                    // past the filtered list.
                    if(!courseDisplaying.isNullOrEmpty() && selectedPosition >= 0 && selectedPosition < courseDisplaying.size) {
                        val courseCategory = courseDisplaying[selectedPosition]
                        trackCourseLabelClick(courseCategory)
                    }
                }
            }
        }

        /**
         * The selected row gets no background, a visible mark and bold color_33 text; other rows
         * get a shape from getNormalBg and normal color_66 text.
         */
        override fun onBindViewHolder(
            holder: LinkagePrimaryViewHolder,
            selected: Boolean,
            title: String,
            position: Int,
            size: Int
        ) {
            val markView = holder.getView<View>(R.id.mark_view)
            val layout = holder.layout
            val tvGroup: TextView = holder.groupTitle as TextView
            tvGroup.text = title
            val context = tvGroup.context
            val backgroundDrawable: Drawable?
            val selectedColor: Int
            val selectedTextColor: Int
            if (selected) {
                backgroundDrawable = null

            } else {
                backgroundDrawable = getNormalBg(position, context)
            }
            selectedColor = ContextCompat.getColor(tvGroup.context, R.color.color_33)
            selectedTextColor = ContextCompat.getColor(
                tvGroup.context,
                R.color.color_66
            )
            layout.background = backgroundDrawable
            //选中标志
            if (selected) {
                markView.visibility = View.VISIBLE
                tvGroup.setTextColor(selectedColor)
                tvGroup.setTypeface(null, Typeface.BOLD)
            } else {
                tvGroup.setTextColor(selectedTextColor)
                tvGroup.setTypeface(null, Typeface.NORMAL)
                markView.visibility = View.GONE
            }

            //长标签
            if(title.length == 3) {
                tvGroup.textSize = 13f
            } else {
                tvGroup.textSize = 14f
            }
        }

        /**
         * Rows next to the selected one get corners rounded toward it. With position 2 selected:
         * row 0 gets rounded top, row 1 rounded bottom, row 3 rounded top and row 4 none; row 0
         * gets both corners rounded only when position 1 is selected.
         */
        private fun getNormalBg(position: Int, context: Context): Drawable? {
            val selectedPosition = mLinkagePrimaryAdapter!!.selectedPosition
            if (position == 0) {
                //第一个
                return if (selectedPosition == 1) {
                    ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_both)

                } else {
                    ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_top)
                }
            } else if (position == selectedPosition - 1) {
                //选中的上一个
                return ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_bottom)

            } else if (position == selectedPosition + 1) {
                //选中的下一个
                return ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_top)

            } else {
                //其他
                return ContextCompat.getDrawable(context, R.drawable.bg_course_primary_rounded_none)
            }
        }

        /**
         * This block comes after the property declarations, so its lookup is not overwritten by
         * linkageBottomView's null initializer; the view is null when the linkage view is null or
         * has no rv_primary_bottom child.
         */
        init {
            linkageBottomView = mLinkageRecyclerView?.findViewById<View>(R.id.rv_primary_bottom)
        }
    }

    /**
     * Sends the category id as subjectId with the event.
     */
    private fun trackCourseLabelClick(categoryCourse: CategoryCourseEntity) {
        val map = HashMap<String, Any>()
        map["subjectId"] = categoryCourse.id
        StatManager.getInstance(Utils.getApp())
            .trackEvent("AAAA-2", true, "", map)
    }

    override fun onPause() {
        super.onPause()
        StatManager.getInstance(applicationContext).trackEventEnd("AAAA-6")
    }

    override fun onResume() {
        super.onResume()
        StatManager.getInstance(applicationContext).trackEventEnd("AAAA-6")
    }

}
